/*
 * Main screen hosting the paged fragments and the menu. The menu opens dialogs for building a
 * graph, loading a graph and changing settings. It also steps through the algorithm: each press
 * runs the stage numbered by Collector.step and then increments it. Results from the edge editor
 * and the file picker come back through onActivityResult, which draws the built graph or starts
 * loading a JSON file in the background.
 */
package hu.ixnelix.danko.chinesepostmanproblem.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.adapters.DataPager;
import hu.ixnelix.danko.chinesepostmanproblem.adapters.SectionAdapter;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;
import hu.ixnelix.danko.chinesepostmanproblem.threads.FirstStepThread;
import hu.ixnelix.danko.chinesepostmanproblem.threads.FourthStepThread;
import hu.ixnelix.danko.chinesepostmanproblem.threads.LoadGraphFromJSONThread;
import hu.ixnelix.danko.chinesepostmanproblem.threads.SecondStepThread;
import hu.ixnelix.danko.chinesepostmanproblem.threads.ThirdStepThread;

import java.io.File;

public class MainActivity extends FragmentActivity {


	private SectionAdapter mSectionsPagerAdapter;

	private DataPager mViewPager;
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    
	    // Killing the process on destroy discards all static Collector state, so the next launch
	    // starts without a graph.
	    android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,       
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_main);
		
		mSectionsPagerAdapter = new SectionAdapter(getSupportFragmentManager(), this);

		// Stored as DataPager so that swiping follows Collector.enabled.
		mViewPager = (DataPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);

	}
	
	public DataPager getViewPager()
	{
		// Looks the pager up if it is requested before onCreate has stored it.
		if(mViewPager == null)
			mViewPager = (DataPager) findViewById(R.id.pager);
		
		return mViewPager;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case R.id.action_graph_edit:
				
				NodeGetterActivity ng = new NodeGetterActivity(this);
				ng.show();
				break;
			case R.id.action_graph_load:
				
				LoadExistingGraphActivity le = new LoadExistingGraphActivity(this);
				le.show();
				break;
			case R.id.action_step_graph:
				try {
					// Stepping without a graph throws here and the message is shown as a toast,
					// leaving step unchanged.
					if(Collector.work_graph == null)
						throw new Exception("Nincs megadva gráf! Töltsön be előtte!");
					
					
					
					// The post-increment passes the current stage. For example, step 1 runs the
					// first stage and leaves 2 for the next press. Past 5 nothing runs, but the
					// counter keeps growing until GraphBuilder's reset sets it back to 1.
					doExercise(Collector.step++);
				} catch (Exception e) {
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.action_settings:
				
				SettingsPopupActivity settings = new SettingsPopupActivity(this);
				settings.show();

				break;
		}
		
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK) {
			switch (requestCode)
			{
				// The editor has already stored the graph in Collector.work_graph, so only drawing
				// is left.
				case 100:		//Gráf éleinek, pontjainak bevitele
					GraphBuilder.buildGraph(Collector.work_graph);
					break;
				case 101:		//Existing graph get selected
					
					// Only a result carrying a file_path extra starts a load; otherwise nothing
					// happens.
					if(data.hasExtra("file_path"))
					{
						File f = new File(data.getStringExtra("file_path"));
							
						LoadGraphFromJSONThread load = new LoadGraphFromJSONThread(this, f);
						load.execute();	
						
					}

					break;
			}
		}
	}
	
	private void doExercise(int i) throws InterruptedException
	{
		// The stages start in different ways: the first and fourth on new threads, the second
		// through execute(), the third on the UI thread, and the fifth just shows the closing
		// text.
		switch(i)
		{
			case 1:
				FirstStepThread th = new FirstStepThread(this);
				th.start();
				break;
			case 2:
				SecondStepThread th2 = new SecondStepThread(this);
				th2.execute();

				break;
			case 3:
				ThirdStepThread third = new ThirdStepThread(this);
				runOnUiThread(third);
				break;
			case 4:
				FourthStepThread fourth = new FourthStepThread(this);
				fourth.start();
				break;
			case 5:
				Collector.infoText.setText(Html.fromHtml(getString(R.string.endstep_graph_info)));
				break;
		}
	}
	
}
