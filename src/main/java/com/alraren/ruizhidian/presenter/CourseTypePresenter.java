/*
 * Loads the home grid entries from getHomeVajra and hands them to HomeGridView. loadHomeGrid
 * chains ResponseTransformer, the scheduler provider and the activity lifecycle binding, then
 * subscribes handleHomeGridResponse and handleHomeGridError. Each outcome ends in onGridLoaded or
 * onGridError, and the subscription is kept in the shared disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.HomeGridView;
import com.alraren.ruizhidian.bean.HomeGridResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class CourseTypePresenter extends BasePresenter {
  private HomeGridView view;
  
  public CourseTypePresenter(Context context, HomeGridView view) {
    super(context);
    this.view = view;
  }
  
  /**
   * Success passes the data, cast to HomeGridResponse, to onGridLoaded. A failed bean forwards its
   * message to onGridError, and a null bean reports an empty message.
   */
  private void handleHomeGridResponse(ResponseBean responseBean) throws Exception {
    if (responseBean != null) {
      if (responseBean.isSuccess()) {
        this.view.onGridLoaded((HomeGridResponse) responseBean.getData());
      } else {
        this.view.onGridError(responseBean.getMsg());
      } 
    } else {
      this.view.onGridError("");
    } 
  }
  
  /**
   * Stream errors lose their details: the view gets an empty message, the same as for a null bean.
   */
  private void handleHomeGridError(Throwable throwable) throws Exception {
    this.view.onGridError("");
  }
  
  public void loadHomeGrid() {
    Disposable disposable = NetWorkManager.getInstance().getService(ServerApi.class)
            .getHomeVajra()
            .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider
              .applySchedulers()).compose(activity.bindToLifecycle()).subscribe(responseBean -> handleHomeGridResponse(responseBean), throwable -> handleHomeGridError(throwable));

    this.disposables.add(disposable);
  }
}
