/*
 * Stand-in for PdfViewPager's PDFPagerAdapter: one plain page view per page of the PDF (page count
 * from android.graphics.pdf.PdfRenderer when it opens the file, else one page). A relative path is
 * taken inside the cache dir, where RemotePDFViewPager saves.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PdfRenderer renderer;
    private int pageCount = 1;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = pdfPath.startsWith("/") ? new File(pdfPath) : new File(context.getCacheDir(), pdfPath);
        ParcelFileDescriptor fd = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            pageCount = Math.max(1, renderer.getPageCount());
        } catch (Exception | LinkageError e) {
            renderer = null;
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page here is only its number, such as 3/10, in gray on white. PdfViewPager's
        // adapter draws the page itself from the PdfRenderer into an image view; in this stub the
        // renderer only supplies the page count.
        TextView page = new TextView(context);
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.GRAY);
        page.setGravity(Gravity.CENTER);
        page.setText((position + 1) + "/" + pageCount);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }
}
