/*
 * Downloads a JSON document from mUrl off the main thread and turns each entry of its "games"
 * array into a MoreGameModelList inside one MoreGamesModel. callGetAllGames fires OnPreExcecute
 * and then execute. doInBackground returns either the model or the caught exception, and
 * onPostExecute routes that one Object to the matching OnApiComplete callback.
 */
package com.norrevia.whatsappstatussave;

import android.os.AsyncTask;

import org.json.*;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class GetAllGames extends AsyncTask<Void, Void, Object> {
    static String mUrl = "http://localhost:8080/moregames.json";
    OnApiComplete mOnApiComplete;

    GetAllGames(OnApiComplete onApiComplete) {
        mOnApiComplete = onApiComplete;
    }

    void callGetAllGames() {
        mOnApiComplete.OnPreExcecute();
        execute();
    }

    @Override
    protected Object doInBackground(Void... voids) {
        // The \A delimiter makes next() return the whole body as one token. An empty body throws
        // NoSuchElementException, which is handled like a parse error.
        try (Scanner scanner = new Scanner(new URL(mUrl).openStream()).useDelimiter("\\A")) {
            JSONArray games = new JSONObject(scanner.next()).getJSONArray("games");
            MoreGamesModel moreGamesModel = new MoreGamesModel();
            for (int i = 0; i < games.length(); i++) {
                JSONObject game = games.getJSONObject(i);
                moreGamesModel.mMoreGames.add(new MoreGameModelList(game.getString("name"), game.getString("link")));
            }
            return moreGamesModel;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // Read failures, including a malformed URL, reach OnFail. JSON errors, such as a missing
        // "games" key, reach showErrorMessage.
        if (result instanceof IOException) {
            mOnApiComplete.OnFail(result.toString());
        } else if (result instanceof Exception) {
            mOnApiComplete.showErrorMessage(result.toString());
        } else {
            mOnApiComplete.OnPostExcecute(result);
        }
    }
}
