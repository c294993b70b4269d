/*
 * Requests the express fee for a goods id string and sends the result to DistributionFeeView.
 * loadDistributionFee builds the stream through ResponseTransformer, the scheduler provider and
 * the activity lifecycle binding, and keeps its Disposable in the shared disposables. It
 * subscribes the success and error handlers below.
 */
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
 * Fetches the delivery fee for goodsIdStr through getExpressFee and reports it to
 * DistributionFeeView.
 */
public
class DistributionFeePresenter extends BasePresenter{

	private DistributionFeeView view;

	public DistributionFeePresenter(Context context, DistributionFeeView view){
		super(context);
		this.view = view;
	}

	/**
	 * A successful bean's data is cast to DistributionFeeResponse for onFeeLoaded. A failed bean's
	 * message goes to onFeeError, and a null bean sends an empty message.
	 */
	private void handleDistributionFeeResponse(ResponseBean responseBean)
			throws Exception{
		if (responseBean != null){
			if (responseBean.isSuccess()){
				this.view.onFeeLoaded((DistributionFeeResponse) responseBean.getData());
			} else
				this.view.onFeeError(responseBean.getMsg());
		} else{
			this.view.onFeeError("");
		}
	}

	/**
	 * Any stream error becomes onFeeError with an empty message; the throwable itself is ignored.
	 */
	private void handleDistributionFeeError(Throwable throwable)
			throws Exception{
		this.view.onFeeError("");
	}

	public void loadDistributionFee(String goodsIdStr){
		Disposable disposable = NetWorkManager.getInstance().getService(DistributionFeeModel.class)
				.getExpressFee(goodsIdStr).compose(ResponseTransformer.transformer())
				.compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
				.subscribe(responseBean -> handleDistributionFeeResponse(responseBean), throwable -> handleDistributionFeeError(throwable));
		this.disposables.add(disposable);
	}
}
