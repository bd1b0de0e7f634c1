/*
 * Wraps the games parsed by GetAllGames; the list starts empty and is filled in the order the
 * response lists them.
 */
package com.norrevia.whatsappstatussave;

import java.util.ArrayList;

public class MoreGamesModel {
    ArrayList<MoreGameModelList> mMoreGames = new ArrayList<>();
}
