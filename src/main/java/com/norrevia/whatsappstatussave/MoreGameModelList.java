/*
 * Holds one game's display name and the link opened when its row is tapped.
 */
package com.norrevia.whatsappstatussave;

public class MoreGameModelList {
    String mName, mLink;

    MoreGameModelList(String name, String link) {
        mName = name;
        mLink = link;
    }
}
