/*
 * Shows a PDF whose URL arrives through the fragment arguments under "url". initValues takes the
 * file name from the URL's last path segment and builds a NoCrashPdfViewPager, passing this
 * fragment as its DownloadFile.Listener. When onSuccess arrives, the pager gets a PDFPagerAdapter
 * and is added full size into the rl_content container. The failure and progress callbacks do
 * nothing, so the container keeps its layout content in those cases.
 */
package prironor.com.lnsinotechschool.activity.studentdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import prironor.com.lnsinotechschool.widget.NoCrashPdfViewPager;
import prironor.com.school.R;

/**
 * 学员详情——培训记录
 */
public class TeachPdfFragment extends Fragment implements DownloadFile.Listener {

    private String mPdfUrl, fileName;
    private NoCrashPdfViewPager mPdfViewPager;
    private RelativeLayout mLoading;

    public static TeachPdfFragment newInstance(String pdfUrl) {
        TeachPdfFragment fragment = new TeachPdfFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("url", pdfUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_train_record, null);
        initViews(view);
        initValues();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPdfUrl = getArguments().getString("url");
        }
    }

    private void initViews(View view) {
        // mLoading is the container that receives the pager later; until then it shows only what
        // the layout gives it.
        mLoading = view.findViewById(R.id.rl_content);

    }

    private void initValues() {

        // A null or empty URL builds no pager and registers no listener, so onSuccess never runs
        // and the container keeps its layout content.
        if(!TextUtils.isEmpty(mPdfUrl)){
            String[] urls = mPdfUrl.split("/");
            // Example: "docs/s1/a.pdf" splits into ["docs", "s1", "a.pdf"], giving "a.pdf". With a
            // trailing slash, "docs/s1/" gives "s1", because split drops trailing empty strings.
            fileName = urls[urls.length - 1];
            mPdfViewPager = new NoCrashPdfViewPager(getActivity(), mPdfUrl, TeachPdfFragment.this);
        }

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        try {
            // The adapter is given the bare fileName worked out in initValues, not the url or
            // destinationPath arguments of this callback.
            PDFPagerAdapter adapter = new PDFPagerAdapter(
                    getContext(),
                    fileName);

            mPdfViewPager.setAdapter(adapter);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The pager is attached only here, after a successful download, and MATCH_PARENT on
            // both axes makes it fill the container.
            mLoading.addView(mPdfViewPager, rl);
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
