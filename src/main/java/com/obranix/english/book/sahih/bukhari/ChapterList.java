/*
 * Parses the book asset named in DataGetSet, lists its chapter headings, and on a click stores the
 * chosen chapter's pages in BookDataGetSet before starting NewDataShow. The intent carries no
 * extras, so the chapter reaches the next screen only through those static fields, which must be
 * written before startActivity.
 */
package com.obranix.english.book.sahih.bukhari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** The app's start: lists the book's chapters and opens the clicked one in NewDataShow. */
public class ChapterList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses the whole asset on the main thread before the list exists; if the asset cannot be
        // read, the reader throws IllegalStateException out of onCreate.
        final JBKBookReader reader = new JBKBookReader(this, DataGetSet.getBookName());
        final ArrayList<String> chapters = reader.getChapterHeadings();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapters));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> headings = chapters;
                int secPos = position;
                // With sections, a click on position 1 stores that chapter's section headings with
                // secPos 0, so the chapter opens at its first section; with none, the pages are
                // the chapter headings themselves and secPos is the clicked index.
                if (reader.getBookType() == 1) {
                    headings = reader.getSecHeadings(position);
                    secPos = 0;
                }
                BookDataGetSet.setChpHeading(chapters.get(position));
                BookDataGetSet.setBook_Name(getString(R.string.app_name));
                BookDataGetSet.setHeadingList(headings);
                BookDataGetSet.setSectionListSize(headings.size());
                BookDataGetSet.setCurrSecPos(secPos);
                // Keeps the clicked chapter index even when secPos has been reset to 0.
                BookDataGetSet.setHeadingListPos(position);
                startActivity(new Intent(ChapterList.this, NewDataShow.class));
            }
        });
        setContentView(list);
    }
}
