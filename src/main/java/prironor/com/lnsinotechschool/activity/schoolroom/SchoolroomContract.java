/*
 * Pairs the room list screen's callbacks with its presenter: the presenter takes the request
 * parameters and answers through onLoadSucceed or onLoadFailed.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class SchoolroomContract
{
    interface View extends BaseView
    {
        void onLoadSucceed(List<SchoolRoomBean> info);

        void onLoadFailed(String error);
    }

    interface Presenter extends BasePresenter<View>
    {
        void onLoadSchoolRoom(Map<String, String> params);
    }
}
