package com.alraren.ruizhidian.asurface.iview;

public interface UserInfoSaveView {

    void showMessage(String msg);

    /**
     * Called only when saving succeeded, with the isSaveIcon flag given to the save; failures go
     * through showMessage.
     */
    void onSaveFinished(boolean isSaveIcon);

}
