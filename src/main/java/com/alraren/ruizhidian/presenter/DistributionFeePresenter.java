package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.DistributionFeeModel;
import com.alraren.ruizhidian.asurface.iview.DistributionFeeView;
import com.alraren.ruizhidian.bean.DistributionFeeResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * Fetches the delivery fee for paramString through getExpressFee and reports it to
 * DistributionFeeView.
 */
public
class DistributionFeePresenter extends BasePresenter{

	private DistributionFeeView view;

	public DistributionFeePresenter(Context paramContext, DistributionFeeView paramDistributionFeeView){
		super(paramContext);
		this.view = paramDistributionFeeView;
	}

	/**
	 * On success the data is cast to DistributionFeeResponse. A non-success bean passes its
	 * message, and a null bean passes an empty string.
	 */
	private void handleDistributionFeeResponse(ResponseBean paramResponseBean)
			throws Exception{
		if (paramResponseBean != null){
			if (paramResponseBean.isSuccess()){
				this.view.onFeeLoaded((DistributionFeeResponse) paramResponseBean.getData());
			} else
				this.view.onFeeError(paramResponseBean.getMsg());
		} else{
			this.view.onFeeError("");
		}
	}

	/**
	 * Every stream error reports an empty message, the same as a null response.
	 */
	private void handleDistributionFeeError(Throwable paramThrowable)
			throws Exception{
		this.view.onFeeError("");
	}

	public void loadDistributionFee(String paramString){
		Disposable i = NetWorkManager.getInstance().getService(DistributionFeeModel.class)
				.getExpressFee(paramString).compose(ResponseTransformer.transformer())
				.compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
				.subscribe(responseBean -> handleDistributionFeeResponse(responseBean), throwable -> handleDistributionFeeError(throwable));
		// The subscription is held in disposables next to the lifecycle binding.
		this.disposables.add(i);
	}
}
