/*
 * Builds the welcome-back login panel and switches it among three arrangements of one fixed set of
 * views. initView creates every child view once and attaches only contentLayout to parentLayout.
 * showTempWelBackViewReal, showTempBindWelBackViewReal and showNormalWelBackViewReal then detach
 * and reattach those same instances in different orders and resize parentLayout. ProviderAdapter
 * fills the ListView with one ProviderRow per enabled login platform and tags each row's icon with
 * its image file name. Row and button clicks become mViewListener.onClick calls carrying a
 * LoginActions action; each listener checks for null, so nothing happens while no listener is set.
 */
package com.welvaren.plugin.base.login.account.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvaren.base.plugin.base.init.resource.DrawableLoader;
import com.welvaren.base.plugin.base.init.resource.StringResources;
import com.welvaren.base.plugin.base.platform.PlatformManager;
import com.welvaren.base.plugin.base.login.BaseLoginAdapterImpl;
import com.welvaren.base.plugin.base.login.ui.action.LoginActions;
import com.welvaren.base.plugin.base.login.ui.style.UiColors;
import com.welvaren.base.plugin.base.login.view.welcome.base.BaseWelcomeBackView;
import com.welvaren.base.plugin.base.utils.DimenUtil;
import com.welvaren.base.plugin.base.utils.LayoutHelper;
import com.welvaren.base.plugin.base.utils.ViewHelper;
import com.welvaren.base.plugin.base.LanguageHelper;
import com.welvaren.plugin.base.login.views.ColorConfig;
import com.welvaren.net.SsjjHaiWaiParams;
import com.welvaren.utils.Ut;

import java.util.ArrayList;

/**
 * Keeps every child view in a field so the show methods can move the same instances between
 * headerLayout and contentLayout instead of rebuilding them. A view can have only one parent at a
 * time, which is why the removeAllViews calls below come before each reattachment.
 */
public class WelcomeBackView extends BaseWelcomeBackView {
    
    protected LinearLayout contentLayout;
    protected TextView nameView;
    protected ImageView avatarView;
    protected TextView bindHintView;
    protected View topDivider;
    protected RelativeLayout accountRow;
    protected View bottomDivider;
    protected ListView providerList;
    protected LinearLayout headerLayout;
    protected ImageView switchIcon;
    protected TextView switchText;
    protected Button continueButton;
    protected ImageView closeButton;
    /**
     * Vertical stack of switchText over switchIcon. Only showTempWelBackViewReal puts it into the
     * header.
     */
    public LinearLayout switchLayout;
    protected TextView switchAccountText;
    /**
     * Read once in initView from Ut.isScreenLandscape. In the two temporary headers it decides the
     * name label width: 160 instead of 140.
     */
    protected boolean landscape=false;
    
    /**
     * Parallel lists rebuilt on every getView call, where index i of each list describes the same
     * provider row and the list order sets the on-screen row order. Because they are static, all
     * instances of this view share and overwrite them.
     */
    private static ArrayList<String> imageNames;
    private static ArrayList<String> arrowNames;
    private static ArrayList<String> labels;
    
    /**
     * Substrings matched against a row icon's tag in rowClickListener. Icon tags hold image file
     * names such as btn_login_google.png, so contains() selects the provider. tagLinkAccount is
     * compared with equals instead of contains.
     */
    private String tagPrimaryAccount="4399";
    private String tagPartnerAccount="wattgames";
    private String tagLinkAccount="Liên kết tài khoản";
    private String tagFacebook="facebook";
    private String tagVk="vk";
    private String tagGoogle="google";
    private String tagApple="apple";
    private String tagHuawei="huawei";

    /**
     * Creates no child views itself; they are built in initView and arranged by the show methods.
     */
    public WelcomeBackView(Context context) {
        super(context);
    }

    /**
     * Shared by every row layout and every arrow button. Both carry their ProviderRow as tag, so
     * v.getTag() yields the row whichever of the two was tapped, and a view without a tag is
     * ignored.
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ProviderRow row = (ProviderRow)v.getTag();
            if(row != null){
                // getView replaced the icon's tag with the image file name, e.g.
                // btn_login_facebook.png, and this chain tests that name. The checks run in order
                // and the first match wins: the account tags first, then facebook, vk, google,
                // apple, huawei.
                String tag = row.iconView.getTag().toString();
                if(tag.contains(tagPrimaryAccount) || tag.equals(tagLinkAccount) || tag.contains(tagPartnerAccount)){
                    if(mViewListener != null){
                        // Only this branch passes a fresh params object; every other action passes
                        // null.
                        SsjjHaiWaiParams params = new SsjjHaiWaiParams();
                        mViewListener.onClick(LoginActions.getPageType(), LoginActions.primaryAccount(), false, params);
                    }
                }else if(tag.contains(tagFacebook)){
                    if(mViewListener != null){
                        mViewListener.onClick(LoginActions.getPageType(), LoginActions.facebook(), false, null);
                    }
                }else if(tag.contains(tagVk)){
                    if(mViewListener != null){
                        mViewListener.onClick(LoginActions.getPageType(), LoginActions.vk(), false, null);
                    }
                }else if(tag.contains(tagGoogle)){
                    if(mViewListener != null){
                        mViewListener.onClick(LoginActions.getPageType(), LoginActions.google(), false, null);
                    }
                } else if(tag.contains(tagApple)){
                    if(mViewListener != null){
                        mViewListener.onClick(LoginActions.getPageType(), LoginActions.apple(), false, null);
                    }
                }  else if(tag.contains(tagHuawei)){
                    if(mViewListener != null){
                        mViewListener.onClick(LoginActions.getPageType(), LoginActions.huawei(), false, null);
                    }
                }
            }
            
        }
    };
    
    /**
     * The header switch text and icon and the large switch button all trigger switchAccount. The
     * continue button and the close icon both trigger continueGame.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(v == switchAccountText || v==switchText || v==switchIcon){
                if(mViewListener != null){
                    mViewListener.onClick(LoginActions.getPageType(), LoginActions.switchAccount(), false, null);
                }
            }else if(v == continueButton || v==closeButton){
                if(mViewListener != null){
                    mViewListener.onClick(LoginActions.getPageType(), LoginActions.continueGame(), false, null);
                }
            }
        }
    };

    @Override
    public void initView(Context context) {
        // Evaluated once here; a later rotation does not update it unless initView runs again.
        landscape=Ut.isScreenLandscape(context);
        // Fixed-size white panel that the show methods empty and refill. It is the only view
        // attached to parentLayout here; everything else below is created detached.
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutHelper.setLayout(contentLayout, dpToPx(350), dpToPx(300));
        this.contentLayout = contentLayout;
        parentLayout.addView(contentLayout);
        
        // Two equal color stops give a flat white fill, so the drawable only adds the rounded
        // corners.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.WHITE,Color.WHITE});
        background.setCornerRadius(DimenUtil.toPx(context,2));
        contentLayout.setBackground(background);

        ImageView avatarView = new ImageView(context);
        // Matches the large avatar of the normal arrangement. The temporary arrangements shrink it
        // to 40 and showNormalWelBackViewReal restores 80.
        LayoutHelper.setLayout(avatarView, DimenUtil.toPx(context,80), DimenUtil.toPx(context, 80), 1, 0, DimenUtil.toPx(context,15), 0, 0);
        this.avatarView = avatarView;
        
        TextView nameView = new TextView(context);
        // Forces left-to-right text so the user name keeps its order even under a right-to-left
        // locale.
        nameView.setTextDirection(View.TEXT_DIRECTION_LTR);
        LayoutHelper.setLayout(nameView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1, 0, DimenUtil.toPx(context,15), 0, 0);
        // Placeholder; every show method replaces it with the greeting plus the current user name.
        nameView.setText("UserName");
        nameView.setTextColor(0xff747474);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 16));
        this.nameView = nameView;
        
        TextView switchAccountText = new TextView(context);
        LayoutHelper.setLayout(switchAccountText, DimenUtil.toPx(context, 160), DimenUtil.toPx(context, 40), 1, 0, DimenUtil.toPx(context,15), 0, 0);
        // State drawable from two images, one for the normal state and one for the pressed state.
        switchAccountText.setBackgroundDrawable(DrawableLoader.createStateDrawable("base_login_switch_account.png", "base_login_switch_account_pressed.png"));
        switchAccountText.setOnClickListener(buttonClickListener);
        switchAccountText.setGravity(Gravity.CENTER);
        switchAccountText.setTextColor(Color.WHITE);
        // Russian labels get 14 instead of 16 here. switchText and the row labels follow the same
        // language switch.
        if("ru".equalsIgnoreCase(LanguageHelper.getCurrentLanguage())){
            switchAccountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 14));
        }else{
            switchAccountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 16));
        }
        switchAccountText.setText(StringResources.getString("切換"));
        this.switchAccountText = switchAccountText;
        
        // Separates the switch button from the continue button in the normal layout and the header
        // from the list in the temporary layouts; its top margin is reset per arrangement (25 or
        // 15).
        View divider = new View(context);
        LayoutHelper.setLayout(divider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(context,1), 0, DimenUtil.toPx(context,25), 0, 0);
        divider.setBackgroundColor(UiColors.dividerColor);
        this.topDivider = divider;
        
        // Horizontal header row used only by the two temporary arrangements;
        // showNormalWelBackViewReal empties it.
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutHelper.setLayout(headerLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.headerLayout = headerLayout;
        
        LinearLayout switchLayout = new LinearLayout(context);
        LayoutHelper.setLayout(switchLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        switchLayout.setOrientation(LinearLayout.VERTICAL);
        // Right padding keeps the switch control off the close icon that follows it in the header.
        switchLayout.setPadding(0,0, DimenUtil.toPx(context, 10), 0);
        this.switchLayout=switchLayout;
        
        TextView switchText = new TextView(context);
        LayoutHelper.setLayout(switchText, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        if("ru".equalsIgnoreCase(LanguageHelper.getCurrentLanguage())){
            switchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 12));
        }else{
            switchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 16));
        }
        switchText.setText(StringResources.getString("切換"));
        switchText.setTextColor(0xff747474);
        switchText.setOnClickListener(buttonClickListener);
        this.switchText = switchText;
        
        ImageView switchIcon= new ImageView(context);
        LayoutHelper.setLayout(switchIcon, DimenUtil.toPx(context,15),
                DimenUtil.toPx(context,15),Gravity.CENTER);
        switchIcon.setImageDrawable(DrawableLoader.loadDrawable("icon_switch.png"));
        switchIcon.setOnClickListener(buttonClickListener);
        this.switchIcon=switchIcon;
        
        
        switchLayout.addView(switchText);
        switchLayout.addView(switchIcon);
        
        // Starts at MATCH_PARENT. The temporary show methods resize it to 16 by 16 before adding
        // it to the header, and the normal arrangement never shows it.
        ImageView closeButton= new ImageView(context);
        LayoutHelper.setLayout(closeButton, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        closeButton.setImageDrawable(DrawableLoader.loadDrawable("btn_welback_close.png"));
        this.closeButton=closeButton;
        closeButton.setOnClickListener(buttonClickListener);
        
        // Fixed height of 120 scaled units, while each ProviderRow is 40 high, so 3 × 40 = 120
        // fits exactly three rows; that is the threshold used for the scrollbar below.
        ListView providerList = new ListView(context);
        LayoutHelper.setLayout(providerList, ViewGroup.LayoutParams.MATCH_PARENT,DimenUtil.toPx(context,120));
        // getCount is evaluated here, once, against the platform flags and language at build time.
        ProviderAdapter adapter = new ProviderAdapter();
        providerList.setAdapter(adapter);
        providerList.setDivider(new ColorDrawable(0xffdadada));
        providerList.setDividerHeight(DimenUtil.toPx(context, 1));
        providerList.setCacheColorHint(Color.TRANSPARENT);
        providerList.setFadingEdgeLength(0);
        // Rows beyond three need scrolling, so the scrollbar stays visible only then. The count
        // comes from the enabled flags.
        if(adapter.getCount() <=3){
            providerList.setVerticalScrollBarEnabled(false);
        }else{
            providerList.setVerticalScrollBarEnabled(true);
            providerList.setScrollbarFadingEnabled(false);
        }
        
        this.providerList = providerList;
        
        View bottomDivider = new View(context);
        LayoutHelper.setLayout(bottomDivider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(context,1));
        bottomDivider.setBackgroundColor(UiColors.dividerColor);
        this.bottomDivider = bottomDivider;
        
        // Shown under the provider list in both temporary arrangements, never in the normal one.
        TextView bindHintView = new TextView(context);
        LayoutHelper.setLayout(bindHintView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1, DimenUtil.toPx(context, 12), DimenUtil.toPx(context, 10), DimenUtil.toPx(context, 12), 0);
        bindHintView.setText(StringResources.getString("綁定帳號可以保護您的遊戲數據不會丟失"));
        bindHintView.setTextColor(0xff747474);
        bindHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 15));
        this.bindHintView = bindHintView;
        
        Button continueButton = new Button(context);
        LayoutHelper.setLayout(continueButton, ViewGroup.LayoutParams.MATCH_PARENT,DimenUtil.toPx(context, 40), 1, DimenUtil.toPx(context, 20), DimenUtil.toPx(context, 15), DimenUtil.toPx(context, 20), 0);
        continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 20));
        continueButton.setTextColor(Color.WHITE);
        continueButton.setText(StringResources.getString("繼續遊戲"));
        continueButton.setPadding(0, 0, 0, 0);
        // Both colors come from ColorConfig, so the button follows the shared color scheme. Equal
        // stops make each gradient a flat fill with 3-unit rounded corners.
        GradientDrawable normalDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{ColorConfig.getNormalColor(),ColorConfig.getNormalColor()});
        GradientDrawable pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{ColorConfig.getPressedColor(),ColorConfig.getPressedColor()});
        normalDrawable.setCornerRadius(DimenUtil.toPx(context,3));
        pressedDrawable.setCornerRadius(DimenUtil.toPx(context,3));
        continueButton.setBackgroundDrawable(DrawableLoader.createStateDrawable(normalDrawable,pressedDrawable));
        continueButton.setOnClickListener(buttonClickListener);
        this.continueButton = continueButton;
        
        ViewHelper.applyStyle(context,true,continueButton,this.switchIcon,this.switchAccountText);
        // Default avatar. Nothing in this class sets it again, so it stays the same in every
        // arrangement.
        this.avatarView.setImageDrawable(DrawableLoader.loadDrawable("base_login_user_blue.png"));
    }
    
    /**
     * Compact arrangement 240 high. A header row of avatar, greeting, switch control and close
     * icon sits above the divider, the provider list, a second divider and the bind hint.
     */
    @Override
    protected void showTempWelBackViewReal() {
        // Expects parentLayout to already carry LayoutParams; getLayoutParams() returns null for a
        // view that has none.
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        params.height = DimenUtil.toPx(mContext,240);
        parentLayout.setLayoutParams(params);
        
        // contentLayout must be cleared before avatarView and nameView go into headerLayout. After
        // showNormalWelBackViewReal they are still children of contentLayout, and addView on a
        // view that already has a parent throws IllegalStateException.
        if(headerLayout != null){
            headerLayout.removeAllViews();
            if(contentLayout != null){
                contentLayout.removeAllViews();
            }
            // Shrinks the avatar from 80 to 40 so it fits the single header row.
            LayoutHelper.setLayout(avatarView, DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,20), DimenUtil.toPx(mContext,20), 0, 0);
            headerLayout.addView(avatarView);
            // The name label is 140 wide in portrait and 160 in landscape.
            if(!landscape) {
                LayoutHelper.setLayout(nameView, DimenUtil.toPx(mContext,140), DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,10), DimenUtil.toPx(mContext,20), 0, 0);
            }else{
                LayoutHelper.setLayout(nameView, DimenUtil.toPx(mContext,160), DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,10), DimenUtil.toPx(mContext,20), 0, 0);
            }
            // Two lines: the greeting, then the user name from getUserInfo().
            nameView.setText(StringResources.getString("歡迎回來")+"\n"+
                    BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
            headerLayout.addView(nameView);
            
            // Fixed 90 by 40 slot for the vertical switch text and icon.
            LayoutHelper.setLayout(switchLayout, DimenUtil.toPx(mContext,90), DimenUtil.toPx(mContext,40), 0, DimenUtil.toPx(mContext,20), 0, 0);
            headerLayout.addView(switchLayout);
            
            LayoutHelper.setLayout(closeButton, DimenUtil.toPx(mContext,16), DimenUtil.toPx(mContext,16), DimenUtil.toPx(mContext,8), DimenUtil.toPx(mContext,8), 0, 0);
            headerLayout.addView(closeButton);
        }
        
        // Clears again, which is a no-op when the header branch already did it but also covers the
        // case where headerLayout is null. It then adds the children in display order: header,
        // divider, list, divider, hint.
        if(contentLayout != null){
            // Top margin 15 here against 25 in the normal arrangement.
            LayoutHelper.setLayout(topDivider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(mContext,1), 0, DimenUtil.toPx(mContext,15), 0, 0);
            contentLayout.removeAllViews();
            contentLayout.addView(headerLayout);
            contentLayout.addView(topDivider);
            contentLayout.addView(providerList);
            contentLayout.addView(bottomDivider);
            contentLayout.addView(bindHintView);
        }
    
        
    }
    
    /**
     * Same 240-high layout as showTempWelBackViewReal, except that the header has no switchLayout.
     * From this screen the user can only bind a provider through the list or close.
     */
    @Override
    protected void showTempBindWelBackViewReal() {
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        params.height = DimenUtil.toPx(mContext,240);
        parentLayout.setLayoutParams(params);
        
        // Same ordering constraint as the temporary arrangement: contentLayout is emptied before
        // its former children join headerLayout.
        if(headerLayout != null){
            headerLayout.removeAllViews();
            if(contentLayout != null){
                contentLayout.removeAllViews();
            }
            LayoutHelper.setLayout(avatarView, DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,20), DimenUtil.toPx(mContext,20), 0, 0);
            headerLayout.addView(avatarView);
            if(!landscape){
                LayoutHelper.setLayout(nameView, DimenUtil.toPx(mContext,140), DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,10), DimenUtil.toPx(mContext,20), 0, 0);
            }else{
                LayoutHelper.setLayout(nameView, DimenUtil.toPx(mContext,160), DimenUtil.toPx(mContext,40), DimenUtil.toPx(mContext,10), DimenUtil.toPx(mContext,20), 0, 0);
            }
            nameView.setText(StringResources.getString("歡迎回來")+"\n"+
                    BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
            headerLayout.addView(nameView);
            
            LayoutHelper.setLayout(closeButton, DimenUtil.toPx(mContext,16), DimenUtil.toPx(mContext,16), DimenUtil.toPx(mContext,8), DimenUtil.toPx(mContext,8), 0, 0);
            headerLayout.addView(closeButton);
        }
        
        // Same order as the temporary arrangement: header, divider, list, divider, hint.
        if(contentLayout != null){
            LayoutHelper.setLayout(topDivider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(mContext,1), 0, DimenUtil.toPx(mContext,15), 0, 0);
            contentLayout.removeAllViews();
            contentLayout.addView(headerLayout);
            contentLayout.addView(topDivider);
            contentLayout.addView(providerList);
            contentLayout.addView(bottomDivider);
            contentLayout.addView(bindHintView);
        }
        
    }
    
    /**
     * Taller arrangement 300 high. It is a centered column of avatar, greeting, switch button,
     * divider and continue button, with no provider list, hint or close icon.
     */
    @Override
    protected void showNormalWelBackViewReal() {
        // Empties the header first so avatarView and nameView lose their previous parent before
        // contentLayout takes them back. When headerLayout is null this step is skipped.
        if(headerLayout != null){
            headerLayout.removeAllViews();
        }
        
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        params.height = DimenUtil.toPx(mContext,300);
        parentLayout.setLayoutParams(params);
        
        if(contentLayout != null){
            LayoutHelper.setLayout(topDivider, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(mContext,1), 0, DimenUtil.toPx(mContext,25), 0, 0);
            // Restores the large 80 avatar and the wrapped name label that the temporary
            // arrangements overrode.
            LayoutHelper.setLayout(avatarView, DimenUtil.toPx(mContext,80), DimenUtil.toPx(mContext, 80), 1, 0, DimenUtil.toPx(mContext,15), 0, 0);
            LayoutHelper.setLayout(nameView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1, 0, DimenUtil.toPx(mContext,15), 0, 0);
            // Centers both lines of the two-line greeting under the avatar.
            nameView.setGravity(Gravity.CENTER);
            nameView.setText(StringResources.getString("歡迎回來")+"\n"+
                    BaseLoginAdapterImpl.getInstance().getUserInfo().userName);
            contentLayout.removeAllViews();
            contentLayout.addView(avatarView);
            contentLayout.addView(nameView);
            contentLayout.addView(switchAccountText);
            contentLayout.addView(topDivider);
            contentLayout.addView(continueButton);
        }
    }
    
    /**
     * Computes row count and row content from the PlatformManager.isEnabled flags and the current
     * language on every call instead of storing them. The two stay consistent only while those
     * inputs do not change between calls.
     */
    protected class ProviderAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Counts google, then vk only when the language is ru or facebook otherwise, then
            // apple and huawei. Example: language ru with google and vk enabled and facebook,
            // apple and huawei off gives 2. In another language the vk flag is ignored and
            // facebook is counted instead.
            int num = 0;
            
            if(PlatformManager.getInstance().isEnabled("google")){
                num++;
            }

            if("ru".equalsIgnoreCase(LanguageHelper.getCurrentLanguage())){
                if(PlatformManager.getInstance().isEnabled("vk")){
                    num++;
                }
            }else{
                if(PlatformManager.getInstance().isEnabled("facebook")){
                    num++;
                }
            }

            if(PlatformManager.getInstance().isEnabled("apple")){
                num++;
            }

            if(PlatformManager.getInstance().isEnabled("huawei")){
                num++;
            }

            return num;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no model object; the position itself stands in as the item and the id.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProviderRow row = null;
            // A recycled view keeps its ProviderRow in the tag, so the child views are built only
            // once per row view and only refilled afterwards.
            if(convertView == null){
                row = new ProviderRow(providerList.getContext());
                convertView = row.rowLayout;
                convertView.setTag(row);
            }else{
                row = (ProviderRow)convertView.getTag();
            }
            // Rebuilt on each call in the order vk or facebook, then google, apple, huawei.
            // Example: outside ru with facebook and apple enabled, position 0 is facebook and
            // position 1 is apple.
            imageNames=new ArrayList<String>();
            arrowNames=new ArrayList<String>();
            labels=new ArrayList<String>();

            if("ru".equalsIgnoreCase(LanguageHelper.getCurrentLanguage())){
                if(PlatformManager.getInstance().isEnabled("vk")){
                    imageNames.add("btn_login_vk.png");
                    labels.add("綁定 VK");
                    arrowNames.add("icon_go_web_bind.png");
                }
            }else{
                if(PlatformManager.getInstance().isEnabled("facebook")){
                    imageNames.add("btn_login_facebook.png");
                    labels.add("綁定 FB");
                    arrowNames.add("icon_go_web_bind.png");
                }
            }

            if(PlatformManager.getInstance().isEnabled("google")){
                imageNames.add("btn_login_google.png");
                labels.add("綁定 Google");
                arrowNames.add("icon_go_web_bind.png");
            }

            if(PlatformManager.getInstance().isEnabled("apple")){
                imageNames.add("btn_login_apple.png");
                labels.add("綁定 Apple");
                arrowNames.add("icon_go_web_bind.png");
            }

            if(PlatformManager.getInstance().isEnabled("huawei")){
                imageNames.add("btn_login_huawei.png");
                labels.add("綁定 HW");
                arrowNames.add("icon_go_web_bind.png");
            }

            // A position past the list leaves the row as it was. While getCount agrees with these
            // flags, every position from 0 to getCount() minus one is in range.
            if(imageNames != null && position < imageNames.size()){
                String iName = imageNames.get(position);
                String aName=arrowNames.get(position);
                String lName=labels.get(position);
                // The label is a lookup key; StringResources turns it into the displayed text.
                row.labelView.setText(StringResources.getString(lName));
                // Replaces the ProviderRow tag set in the constructor with the image file name,
                // which rowClickListener reads to choose the action.
                row.iconView.setTag(iName);
                row.iconView.setImageDrawable(DrawableLoader.loadDrawable(iName));
                row.arrowButton.setImageDrawable(DrawableLoader.loadDrawable(aName));
            }
            
            return convertView;
        }
        
    }
    
    /**
     * Holds one list row's child views: a label at the left, the provider icon to its right, and
     * an arrow button at the right edge. The arrow button gets this holder as tag here and
     * rowLayout gets it in getView, so both lead rowClickListener back to the row.
     */
    protected class ProviderRow{
        final RelativeLayout rowLayout;
        final TextView labelView;
        final ImageView iconView;
        final ImageButton arrowButton;
       
        /**
         * One field reused for all three children; each child gets a fresh instance before it is
         * configured.
         */
        RelativeLayout.LayoutParams layoutParams;
        
        ProviderRow(Context context){
            rowLayout = new RelativeLayout(context);
            // ListView children need AbsListView.LayoutParams; the 40 height is what makes three
            // rows fill the 120-high list.
            rowLayout.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(context,40)));
            // Transparent normally and light grey while pressed, so the tap feedback shows over
            // the white panel.
            rowLayout.setBackgroundDrawable(DrawableLoader.createStateDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(0xffeeeeee)));
            rowLayout.setOnClickListener(rowClickListener);
            // Overwritten by each new row, so it refers to the most recently created row view.
            accountRow = rowLayout;
            
            TextView labelView = new TextView(context);
            // A fixed id lets the icon's RIGHT_OF rule refer to this label inside the
            // RelativeLayout.
            labelView.setId(111111);
            layoutParams = new RelativeLayout.LayoutParams(DimenUtil.toPx(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.leftMargin = DimenUtil.toPx(context, 25);
            labelView.setLayoutParams(layoutParams);
            if("ru".equalsIgnoreCase(LanguageHelper.getCurrentLanguage())){
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 14));
            }else{
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.toPx(context, 16));
            }
            labelView.setTextColor(0xff1f1f1f);
            labelView.setGravity(Gravity.CENTER_VERTICAL);
            // Placeholder; getView sets the real label for every position in range.
            labelView.setText("UserName");
            this.labelView = labelView;
            rowLayout.addView(labelView, layoutParams);
            
            ImageView iconView = new ImageView(context);
            layoutParams = new RelativeLayout.LayoutParams(DimenUtil.toPx(context, 160), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = DimenUtil.toPx(context, 8);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, labelView.getId());
            iconView.setLayoutParams(layoutParams);
            this.iconView = iconView;
            // Temporary tag; getView overwrites it with the image file name before the row can be
            // clicked.
            this.iconView.setTag(this);
            rowLayout.addView(iconView, layoutParams);
            
            ImageButton arrowButton = new ImageButton(context);
            layoutParams = new RelativeLayout.LayoutParams(DimenUtil.toPx(context, 45), DimenUtil.toPx(context, 40));
            layoutParams.rightMargin=DimenUtil.toPx(context,10);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowButton.setLayoutParams(layoutParams);
            // Removes the default button background so only the arrow image shows, stretched by
            // FIT_XY.
            arrowButton.setBackgroundDrawable(null);
            arrowButton.setScaleType(ImageView.ScaleType.FIT_XY);
            // Same listener as the row, so tapping the arrow and tapping the row start the same
            // action.
            arrowButton.setOnClickListener(rowClickListener);
            this.arrowButton = arrowButton;
            this.arrowButton.setTag(this);
            rowLayout.addView(arrowButton);
        }
    }
}
