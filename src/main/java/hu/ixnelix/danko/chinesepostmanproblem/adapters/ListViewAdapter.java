package hu.ixnelix.danko.chinesepostmanproblem.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Szöveges elemek listája a választólistákhoz és a legördülő menükhöz. Az elemek azonosítója a
 * pozíciójuk, a kiválasztott elem String-ként olvasható vissza.
 */
public class ListViewAdapter extends ArrayAdapter<String> {

	public ListViewAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
	}
}
