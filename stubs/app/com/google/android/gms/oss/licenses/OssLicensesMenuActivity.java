/*
 * Stand-in for the open-source licences screen of Play services (com.google.android.gms.oss.licenses,
 * not served by the registries here), written here from its callers: the Info screen starts it.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the open-source libraries that ship with the app, each with its licence. The list is read
 * from the app's raw resource "third_party_licenses": one library a line, "name|coordinates|licence",
 * lines starting with '#' skipped.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        TextView header = new TextView(this);
        header.setText(getTitle());
        TextViewCompat.setTextAppearance(header, android.R.style.TextAppearance_Material_Title);
        header.setPadding(pad, pad, pad, pad);
        root.addView(header);

        ListView list = new ListView(this);
        list.setAdapter(new LicenseAdapter(readLibraries()));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private List<String[]> readLibraries() {
        List<String[]> libraries = new ArrayList<>();
        // Only third_party_licenses is read, as name|coordinates|licence lines. The Play services
        // screen reads library names from third_party_license_metadata, each with an offset and
        // length into third_party_licenses, and opens the licence text on its own screen when a
        // row is tapped.
        int id = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (id == 0) return libraries;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\|", 3);
                if (parts.length == 3) libraries.add(parts);
            }
        } catch (IOException ignored) {
            // What was read so far is shown.
        }
        return libraries;
    }

    private final class LicenseAdapter extends ArrayAdapter<String[]> {
        LicenseAdapter(List<String[]> libraries) {
            super(OssLicensesMenuActivity.this, android.R.layout.simple_list_item_2, android.R.id.text1, libraries);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            String[] library = getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(library[0]);
            ((TextView) row.findViewById(android.R.id.text2)).setText(library[2] + "\n" + library[1]);
            return row;
        }
    }
}
