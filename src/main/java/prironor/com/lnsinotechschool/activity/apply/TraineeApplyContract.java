/*
 * Declares the view, presenter and model roles of the sign-up flow. The view starts requests on
 * the presenter, the presenter calls the model with a DealDataListener, and each outcome returns
 * to the view's two return methods or its loading and tip calls.
 */
package prironor.com.lnsinotechschool.activity.apply;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * MVP设计模式，报名模块
 */
public interface TraineeApplyContract {
	/**
	 * Besides these callbacks, the presenter relies on showLoading, stopLoading and showErrorTip,
	 * which come through BaseView.
	 */
	interface ApplyView extends BaseView {
		
		//返回服务端上传照片接口的返回值（图片地址）
		void returnHeadImgCallBackData(String imgPath);
		
		//反馈报名结果
		void returnApplyResult(String result);
		
	}


	/**
	 * Concrete presenters receive their view and model through BasePresenter, as set by setVM in
	 * the activity.
	 */
	abstract class Presenter extends BasePresenter<ApplyView, ApplyModel> {
		//开启上传照片请求
		public abstract void sendRequest(final String base64File);
		
		//开启提交报名数据请求
		public abstract void sendApplyData(HashMap<String, String> params);
	}
	
	interface ApplyModel extends BaseModel{
		/** 
	     * 处理拍照数据，缩放后保存为文件并返回base64编码
	     */  
	    void handlerImage(Context context, byte[] data,String filePath,final DealDataListener listener ); 
	    
	    //调用接口，上传照片到服务器，并拿到照片地址
		void sendRequest(final Context context, final String base64File,final String picName,final String biztype, final DealDataListener listener);
		
		//提交报名数据到服务端
		void setApplyData(HashMap<String,String> params,final DealDataListener listener);
	}
}
