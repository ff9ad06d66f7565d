/*
 * ViewPager that lets the user swipe between pages only while Collector.enabled is true. When it
 * is false, touch handling and interception both return false, so swipes go unhandled and the
 * current page stays put.
 */
package hu.ixnelix.danko.chinesepostmanproblem.adapters;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

public class DataPager extends ViewPager {

	public DataPager(Context context) {
		super(context);
	}
	
	public DataPager(Context context, AttributeSet attrs)
    {
            super(context, attrs);
    }
	
	 @Override
     public boolean onTouchEvent(MotionEvent ev)
     {
		if(Collector.enabled)
             return super.onTouchEvent(ev);
		else
			return false;
     }
     @Override
     public boolean onInterceptTouchEvent(MotionEvent ev)
     {
    	 if(Collector.enabled)
             return super.onInterceptTouchEvent(ev);
    	 else
    		 return false;
     }

}
