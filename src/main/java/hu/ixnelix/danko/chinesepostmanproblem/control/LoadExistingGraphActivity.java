/*
 * Dialog offering four built-in example graphs plus an entry for loading a JSON file. Picking an
 * item is handled by ExistingGraphListener, which receives both this dialog and the calling
 * activity.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.adapters.ListViewAdapter;
import hu.ixnelix.danko.chinesepostmanproblem.listeners.ExistingGraphListener;

public class LoadExistingGraphActivity extends Dialog{
	
	public LoadExistingGraphActivity(Activity activity) {
		super(activity);
		setTitle("Gráf betöltése");
		
		setContentView(R.layout.popup_exist_chooser);
		
		// The click listener is told the position of the chosen entry in this array.
		String[] list = new String[]{"Köningsberg hidak", "Ötágú csillag", "Tanulmányból vett példa", "Városgráf", "JSON fájl betöltése..."};
		
		ListView lv = (ListView)findViewById(R.id.exist_chooser_listview);
		lv.setAdapter(new ListViewAdapter(getContext(), android.R.layout.simple_list_item_1, list));
		lv.setOnItemClickListener(new ExistingGraphListener(this, activity));
		
	}
}
