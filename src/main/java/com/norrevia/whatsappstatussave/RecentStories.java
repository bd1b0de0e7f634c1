/*
 * Lists the file names in WhatsApp's status folder on external storage, or in the app's
 * WhatsAppStatusSave folder when the "savedData" extra is true. In the status view, tapping a name
 * copies that file into WhatsAppStatusSave and toasts the outcome; the saved view has no tap
 * action. A folder that is empty or cannot be listed produces only a toast, with no content view
 * set.
 */
package com.norrevia.whatsappstatussave;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.*;

import java.io.*;

public class RecentStories extends AppCompatActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File storage = Environment.getExternalStorageDirectory();
        File savedFolder = new File(storage, "WhatsAppStatusSave");
        File folder = getIntent().getBooleanExtra("savedData", false) ? savedFolder : new File(storage, "WhatsApp/Media/.Statuses");
        String[] names = folder.list();
        if (names == null || names.length == 0) {
            Toast.makeText(this, "No stories found", Toast.LENGTH_SHORT).show();
            return;
        }
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(listView);
        // Identity comparison works because folder is the very savedFolder object when savedData
        // is set.
        if (folder == savedFolder) {
            return;
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String message = "Saved";
            // mkdirs runs on each tap so that the first copy has a target; it does nothing when
            // the folder already exists.
            savedFolder.mkdirs();
            try (FileInputStream in = new FileInputStream(new File(folder, names[position])); FileOutputStream out = new FileOutputStream(new File(savedFolder, names[position]))) {
                // The FileOutputStream has truncated any same-named file, so the copy overwrites
                // it from position 0.
                out.getChannel().transferFrom(in.getChannel(), 0, Long.MAX_VALUE);
            } catch (IOException e) {
                message = e.getMessage();
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }
}
