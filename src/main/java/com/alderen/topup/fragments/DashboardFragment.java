/*
 * Builds the dashboard view, resolves three endpoint strings from native methods, and hands every
 * callback to the small listener classes in this package. Each of those classes keeps a reference
 * back to this fragment and reads its public fields. onCreateView must run first because it
 * creates loading, messageDialog, the adapter and the menu rows. onStart then finds the drawer in
 * the host activity. onResume shows the loading dialog and queues the dashboard request; success
 * goes to DashboardResponseListener and failure goes to DashboardCallback with id 0.
 */
package com.alderen.topup.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.navigation.NavigationView;
import com.alderen.topup.R;
import com.alderen.topup.adapters.MobileBankingAdapter;
import com.alderen.topup.extras.Loading;
import com.alderen.topup.extras.ResponseMsg;
import com.alderen.topup.extras.SharedPreferenceManager;
import com.alderen.topup.model.MBankingModel;
import com.alderen.topup.utils.Base;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Dashboard screen. It fills the profile, banners, notice and mobile-banking list from one
 * authorised GET request issued in onResume, and wires the tiles and the drawer menu.
 */
public class DashboardFragment extends Fragment {
    public TextView nameText, phoneText, typeText;
    public RecyclerView mobileBankingRecycler;
    public ImageSlider imageSlider;
    public ArrayList<SlideModel> imageList;
    public TextView runningNoticeText;
    public CircleImageView circleImageView;
    public TextView currentMoneyText;
    public ImageView menubtn;
    public DrawerLayout drawerLayout;
    public LinearLayout menuItemLayout;
    /**
     * Set in onCreateView only when the native string splits into exactly three parts. Otherwise
     * it stays null and is still passed to the request in onResume.
     */
    public String url;
    public String logoutUrl;
    /**
     * These links and notices are read by LinkClickListener and DashboardClickListener when a row
     * or tile is tapped.
     */
    public String termsUrl, privacyUrl, noWayUrl, packageNotice, rateNotice;
    /**
     * Static, so the value decoded by the latest instance is shared by all instances. The adapter
     * receives it at construction.
     */
    public static String imageBaseUrl;
    public static String userName;
    public static String userEmail;

    public CircleImageView navImage;
    public TextView navName, navPhone, navEmail;

    public MobileBankingAdapter mobileBankingAdapter;
    public ArrayList<MBankingModel> mobileBankingArrayList;

    public SharedPreferenceManager sharedPreferenceManager;

    public ResponseMsg messageDialog;

    public Loading loading;
    /**
     * Each native string is split on ':'. The part counts checked in onCreateView decide whether
     * the matching field is assigned.
     */
    private native String data();
    private native String safeLogout();
    private native String icon();

    static {
        // Loads the library once, when the class is initialised, so the native methods are bound
        // before onCreateView calls them.
        System.loadLibrary("native-lib");
    }
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Example: a string with parts a:b:c gives url = Base.decode(a, b) + c. Two or four parts
        // leave url unchanged.
        String[] keys = data().split(":");
        if(keys.length == 3){
            url =  Base.decode(keys[0], keys[1]) + keys[2];
        }

        String[] keyLogout = safeLogout().split(":");
        if(keyLogout.length == 3){
            logoutUrl =  Base.decode(keyLogout[0], keyLogout[1]) + keyLogout[2];
        }

        // The icon string must have exactly two parts, and no suffix is appended to the decoded
        // value.
        String[] keyIcon = icon().split(":");
        if(keyIcon.length == 2){
            imageBaseUrl =  Base.decode(keyIcon[0], keyIcon[1]);
        }

        // Both objects are created here and used from onResume and from the listeners, so the view
        // must be created before either runs.
        loading = new Loading(F());
        sharedPreferenceManager = new SharedPreferenceManager(F());

        //Recycler
        mobileBankingRecycler = view.findViewById(R.id.mobileBankingRecycler);
        imageSlider = view.findViewById(R.id.image_slider);
        runningNoticeText = view.findViewById(R.id.run_text);
        menubtn = view.findViewById(R.id.menu);
        //User Info
        nameText = view.findViewById(R.id.nameText);
        circleImageView = view.findViewById(R.id.imageView2);
        phoneText = view.findViewById(R.id.phoneText);
        currentMoneyText = view.findViewById(R.id.balanceText);
        typeText = view.findViewById(R.id.userTypeText);

        //message dialog
        messageDialog = new ResponseMsg(i());

        //Navigation View
        NavigationView navigationView = view.findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        navName = headerView.findViewById(R.id.nam);
        navPhone = headerView.findViewById(R.id.mobil);
        navImage = headerView.findViewById(R.id.personprofile);
        navEmail = headerView.findViewById(R.id.emailinfo);

        // Rows are appended in call order. Each row's actionId is the linkType that
        // LinkClickListener switches on: 0 terms, 1 privacy, 2 logout.
        menuItemLayout = headerView.findViewById(R.id.menuItemLayout);
        addMenuItem("Terms & Condition ", R.drawable.ic_info, 0);
        addMenuItem("Privacy Policy", R.drawable.ic_privacy, 1);
        addMenuItem("Logout", R.drawable.ic_logout, 2);


        //image slider
        imageList = new ArrayList<>();

        //notice running
        runningNoticeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runningNoticeText.setSingleLine(true);
        // A limit of -1 repeats the marquee forever. Scrolling starts only when
        // DashboardDelayedTask 0 selects the view one second later.
        runningNoticeText.setMarqueeRepeatLimit(-1);
        runningNoticeText.setFocusable(true);
        runningNoticeText.setFocusableInTouchMode(true);
        runningNoticeText.setHorizontallyScrolling(true);

        runningNoticeText.postDelayed(new DashboardDelayedTask(0, DashboardFragment.this), 1000);



        mobileBankingArrayList = new ArrayList<>();
        // The adapter gets the list instance itself and the current imageBaseUrl. Callback id 1
        // makes item taps open SendMoney with the operator name.
        mobileBankingAdapter = new MobileBankingAdapter(F(),mobileBankingArrayList, imageBaseUrl, new DashboardCallback(DashboardFragment.this,1));

        // fails early when the fragment has no context
        F();
        mobileBankingRecycler.setLayoutManager(new GridLayoutManager());
        // Keeps up to 13 off-screen item views bound instead of recycling them.
        mobileBankingRecycler.setItemViewCacheSize(13);
        mobileBankingRecycler.setAdapter(mobileBankingAdapter);

        // Each id gets a DashboardClickListener case. global_reload uses 16, which has no case of
        // its own and falls to the default.
        view.findViewById(R.id.rematt).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 0));
        view.findViewById(R.id.global_banking).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 15));
        view.findViewById(R.id.global_reload).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 16));
        view.findViewById(R.id.mobileButton).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 1));
        view.findViewById(R.id.bill).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 2));
        view.findViewById(R.id.fixx).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 3));
        view.findViewById(R.id.checkmybalance).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 4));
        view.findViewById(R.id.drive).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 5));
        view.findViewById(R.id.send_money).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 6));
        view.findViewById(R.id.bank_transfer).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 7));
        view.findViewById(R.id.PayBill).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 8));
        view.findViewById(R.id.add_reloader).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 9));
        view.findViewById(R.id.my_reloader_list).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 10));
        view.findViewById(R.id.history).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 11));
        view.findViewById(R.id.add_money).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 12));
        view.findViewById(R.id.imageView2).setOnClickListener(new DashboardClickListener(DashboardFragment.this, 13));
        menubtn.setOnClickListener(new DashboardClickListener(DashboardFragment.this, 14));


        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        //drawer
        drawerLayout = g().findViewById(R.id.drawer_layout);
    }

    @Override
    public final void onResume() {
        super.onResume();

        loading.show();

        // A new request and a new queue are built on every resume, so each return to the fragment
        // refetches the dashboard.
        JsonObjectRequest dashboardRequest = new DashboardRequest(this, url, new DashboardResponseListener(this), new DashboardCallback(DashboardFragment.this,0));
        // Caching is turned off on the request, and the queue cache is cleared after the add, so
        // no stored response is reused.
        dashboardRequest.setShouldCache(false);
        // The request is queued only when both n() and i() pass; otherwise the loading dialog
        // shown above is left as it is.
        if (n() && i() != null) {
            RequestQueue queue = Volley.newRequestQueue(F());
            queue.add(dashboardRequest);
            queue.getCache().clear();
        }
    }

    public final void addMenuItem(String itemText, int iconResId, int actionId){
        // O holds the inflater; when it is null, it is filled from x(null) and reused by later
        // rows.
        LayoutInflater inflater = O;
        if (inflater == null) {
            inflater = x(null);
            O = inflater;
        }
        View menuItemView = inflater.inflate(R.layout.layout_menu_item, menuItemLayout, false);

        TextView menuTextView = menuItemView.findViewById(R.id.menuTextView);
        ImageView menuIconImageView = menuItemView.findViewById(R.id.menuIconImageView);

        // The long-click and click listeners receive the same actionId.
        menuItemView.setOnLongClickListener(new MenuItemLongClickListener(this,actionId));
        menuTextView.setText(itemText);
        menuIconImageView.setImageResource(iconResId);

        menuItemLayout.addView(menuItemView);

        menuItemView.setOnClickListener(new LinkClickListener(DashboardFragment.this, actionId));
    }
}
