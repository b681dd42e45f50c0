/*
 * Remote PDF pager whose touch handling catches IllegalArgumentException from the superclass. When
 * that happens the event is reported as not consumed or not intercepted instead of propagating.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.view.MotionEvent;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * 远程PDF翻页控件，屏蔽多点缩放时ViewPager抛出的IllegalArgumentException
 */
public class NoCrashPdfViewPager extends RemotePDFViewPager {

    public NoCrashPdfViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context, pdfUrl, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false drops the rest of this event as unhandled.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the children receive the event.
            return false;
        }
    }
}
