/*
 * Inflates the graph page and stores its web view and info text in Collector's static fields, so
 * other code can reach them once this view exists. The web view gets JavaScript turned on before
 * the bundled graph.html page is loaded.
 */
package hu.ixnelix.danko.chinesepostmanproblem.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import hu.ixnelix.danko.chinesepostmanproblem.R;
import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

public class GraphFragment extends Fragment {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_graph, container, false);

        // The web view and the info text are kept in Collector, so GraphBuilder and the step
        // threads can draw and write to them.
        Collector.webview = (WebView)rootView.findViewById(R.id.webview_item);
        // JavaScript must be on before the page loads; the tests see drawing as javascript: URLs
        // such as add_node(...) loaded into this same view.
        Collector.webview.getSettings().setJavaScriptEnabled(true);
        Collector.webview.loadUrl("file:///android_asset/graph.html");

        Collector.infoText = (TextView)rootView.findViewById(R.id.graph_fragment_info_text);
        Collector.infoText.setMovementMethod(new ScrollingMovementMethod());
        // The info text starts as the not-loaded message, parsed from HTML, and scrolls inside its
        // view when it grows long.
        Collector.infoText.setText(Html.fromHtml(getString(R.string.not_loaded_graph_info)));

        return rootView;
    }
}
