/*
 * Main-thread callbacks that GetAllGames fires before a fetch and after it, passing the parsed
 * model or an error's text.
 */
package com.norrevia.whatsappstatussave;

public interface OnApiComplete {
    void OnPreExcecute();

    void OnPostExcecute(Object mClass);

    void OnFail(String message);

    void showErrorMessage(String mMessage);
}
