/*
 * Extends the base init adapter. After the base init, it loads the email config and prepares
 * BaseLoginView. Once login has finished, it releases that view.
 */
package com.welvaren.plugin.base.init;

import android.content.Context;

import com.welvaren.base.plugin.base.init.BaseInitAdapter;
import com.welvaren.base.plugin.base.login.view.logout.BaseLoginView;
import com.welvaren.net.SsjjHaiWaiParams;

public class PlatInitAdapter extends BaseInitAdapter {

	    @Override
	    public void init(Context context, SsjjHaiWaiParams params) {
	        super.init(context, params);
	        getEmailConfig(context);
	        
	        // BaseLoginView is prepared here and released in initAfterLoginFinished, so the two
	        // calls bracket the login flow.
	        BaseLoginView.init(context);
	    }

	    @Override
	    public void applicationInit(Context context, SsjjHaiWaiParams params) {
	        super.applicationInit(context, params);
	    }

	    @Override
	    public void initAfterLoginFinished(Context context) {
	        super.initAfterLoginFinished(context);
	        
	        BaseLoginView.release();
	    }
}
