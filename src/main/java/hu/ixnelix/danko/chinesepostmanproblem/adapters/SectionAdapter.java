/*
 * Supplies the main screen's pager with two pages: position 0 gets a new graph-drawing fragment
 * and any other position a new info fragment. The page titles come from string resources read
 * through the stored context.
 */
package hu.ixnelix.danko.chinesepostmanproblem.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.fragments.GraphFragment;
import hu.ixnelix.danko.chinesepostmanproblem.fragments.InfoFragment;

/**
 * A főképernyő két lapja: a gráf rajza és az adatok (kimenet és úthossz-grafikon).
 */
public class SectionAdapter extends FragmentPagerAdapter {

	private Context ctx;

	public SectionAdapter(FragmentManager fm, Context ctx) {
		super(fm);
		this.ctx = ctx;
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? new GraphFragment() : new InfoFragment();
	}

	@Override
	public int getCount() {
		// Keeps the pager to positions 0 and 1, so the "any other position" branches in getItem
		// and getPageTitle only ever see 1.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ctx.getString(position == 0 ? R.string.graph_title : R.string.data_title);
	}
}
