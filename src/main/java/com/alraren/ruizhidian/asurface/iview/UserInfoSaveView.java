package com.alraren.ruizhidian.asurface.iview;

public interface UserInfoSaveView {

    void showMessage(String msg);

    /**
     * Reports whether saving succeeded; free text goes separately through showMessage.
     */
    void onSaveFinished(boolean result);

}
