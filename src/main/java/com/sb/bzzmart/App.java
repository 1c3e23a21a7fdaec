/*
 * Sets up app-wide state once per process start and hands out the single DataManager that each
 * screen's presenter factory reads.
 */
package com.sb.bzzmart;

import android.app.Application;

import com.sb.bzzmart.data.UserManager;
import com.sb.bzzmart.utils.DataManager;
import com.sb.bzzmart.utils.ToastUtil;

public class App extends Application {

    private DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        UserManager.init(this);
        dataManager = new DataManager(this);
    }

    public DataManager getDataManager() {
        return dataManager;
    }
}
