/*
 * Shows one student's details in three swipeable tabs, all built from a StudentBean taken from the
 * launching Intent. The whole bean goes to the base-info and record fragments, and only its PDF
 * path goes to the third. A face button calls verifyPermission with a fixed code. The
 * onVerifySucceed override then opens the face-image picker with the student's ID card number.
 */
package prironor.com.lnsinotechschool.activity.studentdetail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.activity.pickfaceimage.PickFaceImageActivity;
import prironor.com.lnsinotechschool.activity.studentdetail.fragment.StudentBaseInfoFragment;
import prironor.com.lnsinotechschool.activity.studentdetail.fragment.TeachPdfFragment;
import prironor.com.lnsinotechschool.activity.studentdetail.fragment.teachrecord.TeachRecordFragment;
import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.StudentBean;
import prironor.com.school.R;

/**
 * 学员详情
 */
public class StudentDetailActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private StudentBean mStudentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_detail_layout;
    }

    @Override
    public void initView() {
        initToolbar("学员详情", null);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewPager);

        String[] titles = {"基本信息", "教学日志", "培训记录"};

        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[2]));
        // The "list" extra must hold a StudentBean. It is read before the fragments are built
        // because all three need it, and getPDFPATH() is called on it right after with no null
        // check.
        mStudentBean = (StudentBean) getIntent().getSerializableExtra("list");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(StudentBaseInfoFragment.newInstance(mStudentBean));
        fragments.add(TeachRecordFragment.newInstance(mStudentBean));
        fragments.add(TeachPdfFragment.newInstance(mStudentBean.getPDFPATH()));

        // Titles and fragments are paired by index, so a new tab must go into both arrays at the
        // same position.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        // A limit of 5 is more than the three pages, so every page stays alive once created.
        // Swiping back never recreates a fragment or starts its PDF download again.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setSmoothScrollingEnabled(false);
        // setupWithViewPager clears the tabs added above and rebuilds them from the adapter's page
        // titles, so the visible text comes from the titles array given to FragmentAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        findViewById(R.id.btnFace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only passes the fixed code "2005"; the face screen itself is opened
                // in onVerifySucceed.
                verifyPermission("2005");
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Calls the base implementation first, then starts PickFaceImageActivity with the student's ID
     * card number under the extra key "cardId".
     */
    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        Intent intent = new Intent(this, PickFaceImageActivity.class);
        intent.putExtra("cardId", mStudentBean.getTSO_IDCARD());
        startActivity(intent);
    }
}
