/*
 * Replacement for the file picker library's activity, which no registry here serves, written from
 * this app's use of it. It lists the folders and the files with one of the accepted extensions,
 * starting at external storage; a folder opens, a file is handed back in the file_path extra.
 */
package com.kaloer.filepicker;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import hu.ixnelix.danko.chinesepostmanproblem.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilePickerActivity extends ListActivity {

	public static final String EXTRA_FILE_PATH = "file_path";
	public static final String EXTRA_ACCEPTED_FILE_EXTENSIONS = "accepted_file_extensions";

	private List<String> extensions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View empty = getLayoutInflater().inflate(R.layout.file_picker_empty_view, null);
		((ViewGroup) getListView().getParent()).addView(empty);
		getListView().setEmptyView(empty);

		extensions = getIntent().getStringArrayListExtra(EXTRA_ACCEPTED_FILE_EXTENSIONS);
		showDirectory(Environment.getExternalStorageDirectory());
	}

	private void showDirectory(File dir) {
		setTitle(dir.getAbsolutePath());
		List<File> shown = new ArrayList<File>();
		File[] files = dir.listFiles();
		for (File f : files == null ? new File[0] : files) {
			if (f.isDirectory() || accepted(f.getName())) shown.add(f);
		}
		// Folders first, then files, each by name
		Collections.sort(shown, new Comparator<File>() {
			public int compare(File a, File b) {
				if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
		setListAdapter(new FileAdapter(shown));
	}

	private boolean accepted(String name) {
		for (String ext : extensions) {
			if (name.toLowerCase().endsWith(ext.toLowerCase())) return true;
		}
		return false;
	}

	/**
	 * Opening a folder replaces the listing, and this stub offers no way back up. The back key
	 * finishes the activity as in any ListActivity, whereas the library's picker steps back to the
	 * parent folder first.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File f = (File) l.getItemAtPosition(position);
		if (f.isDirectory()) {
			showDirectory(f);
		} else {
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, f.getAbsolutePath()));
			finish();
		}
	}

	private class FileAdapter extends ArrayAdapter<File> {

		FileAdapter(List<File> files) {
			super(FilePickerActivity.this, R.layout.file_picker_list_item, files);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.file_picker_list_item, parent, false);
			File f = getItem(position);
			((ImageView) row.findViewById(R.id.file_picker_image))
					.setImageResource(f.isDirectory() ? R.drawable.folder2 : R.drawable.file2);
			((TextView) row.findViewById(R.id.file_picker_text)).setText(f.getName());
			return row;
		}
	}
}
