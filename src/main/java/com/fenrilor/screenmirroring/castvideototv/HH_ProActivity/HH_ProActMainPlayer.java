/*
 * Shows a projector scene with a selectable theme backdrop and phone image, lists the device's
 * videos in two thumbnail lists, and plays a chosen video in two panes. onCreate builds the theme
 * tables and views and starts a MediaStore loader. onCreateLoader and onLoadFinished fill
 * videoPaths and the two adapters. A selection in an adapter calls showVideos, which swaps the
 * scene for two ProVideoFragments. onBackPressed either reverses that swap or, from the scene,
 * shows an interstitial and finishes.
 */
package com.fenrilor.screenmirroring.castvideototv.HH_ProActivity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrilor.screenmirroring.castvideototv.HH_ProUtils.HH_ProApplication;
import com.fenrilor.screenmirroring.castvideototv.R;

import lib.projector.core.player.adapter.VideoThumbAdapter;
import lib.projector.core.player.fragment.ProVideoFragment;
import lib.projector.core.player.util.QurekaHelper;
import lib.ads.manager.AdManager;

import java.util.ArrayList;

public class HH_ProActMainPlayer extends AppCompatActivity implements View.OnClickListener,
VideoThumbAdapter.ItemSelectListener,LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Holds the DATA paths from the loader, newest first. Each load replaces it with a new list,
     * and both adapters share that list.
     */
    public ArrayList<String> videoPaths;

    public ImageView screenView,lightView;
    public ImageView previousButton,nextButton,smallMobileView;
    public LinearLayout mobileLayout,projectorLayout;
    public LinearLayout proVideoLayout,moVideoLayout;

    public VideoThumbAdapter topAdapter,bottomAdapter;
    public GridLayoutManager topLayoutManager,bottomLayoutManager;
    public RecyclerView topList,bottomList;

    /**
     * Indexes themeResIds and mobileResIds together. Both lists hold 13 entries, so any value from
     * 0 to 12 is valid for both.
     */
    public int currentIndex;
    public ArrayList<Integer> themeResIds,mobileResIds;

    /**
     * Taken from lightView's background after hh_pro_lights is set. It is started only in
     * resumeLights, and stopped in pauseLights and on back.
     */
    public AnimationDrawable lightAnimation;
    public ProVideoFragment proFragment,moFragment;

    public HH_ProActMainPlayer()
    {
        this.videoPaths = new ArrayList<>();
    }
    /**
     * Pauses the projector pane's video and the light frames together. proFragment is null until
     * showVideos runs, so calling this earlier throws.
     */
    public void pauseLights()
    {
        this.proFragment.videoView.pause();
        this.lightAnimation.stop();
    }
    /**
     * Starts the video and the light animation together. It has the same precondition as
     * pauseLights.
     */
    public void resumeLights()
    {
        this.proFragment.videoView.start();
        this.lightAnimation.start();
    }
    /**
     * Hides the scene and shows both video containers, then gives each a new fragment with the
     * same path: type 0 goes into proVideoLL and type 1 into moVideoLL. index must be within
     * videoPaths or get throws. Each replace drops the fragment from any earlier selection.
     */
    @Override
    public void showVideos(int index)
    {
        this.proVideoLayout.setVisibility(View.VISIBLE);
        this.moVideoLayout.setVisibility(View.VISIBLE);

        this.projectorLayout.setVisibility(View.GONE);
        this.mobileLayout.setVisibility(View.GONE);
        this.lightView.setVisibility(View.VISIBLE);

        this.proFragment = new ProVideoFragment();
        this.moFragment = new ProVideoFragment();

        Bundle data = new Bundle();
        data.putInt("type", 0);
        data.putString("path", videoPaths.get(index));
        this.proFragment.setArguments(data);

        Bundle dataMo = new Bundle();
        dataMo.putInt("type", 1);
        dataMo.putString("path", videoPaths.get(index));
        this.moFragment.setArguments(dataMo);

        getSupportFragmentManager().beginTransaction().replace(R.id.proVideoLL, this.proFragment).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.moVideoLL, this.moFragment).commit();
    }

    /**
     * Order matters here: setContentView comes before every findViewById, and the theme tables are
     * filled before currentIndex reads them. The loader starts last, so its callback finds the
     * lists and layout managers ready.
     */
    @Override
    public void onCreate(Bundle onSaveInstance)
    {
        super.onCreate(onSaveInstance);
        // Clears the application-wide showOpenAd flag on entry.
        HH_ProApplication.showOpenAd = false;
        // The immersive flags hide the navigation bar; the check limits them to API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.hh_pro_act_main_player);

        this.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The ivQureka button stays hidden unless AdManager.qurekaFlag is exactly 1.
        if(AdManager.qurekaFlag == 1)
        {
            this.findViewById(R.id.ivQureka).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ivQureka).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QurekaHelper.openQureka(HH_ProActMainPlayer.this);
                }
            });
        }

        this.themeResIds = new ArrayList<>();
        this.themeResIds.add(R.drawable.hh_pro_theme1);
        this.themeResIds.add(R.drawable.hh_pro_theme2);
        this.themeResIds.add(R.drawable.hh_pro_theme3);
        this.themeResIds.add(R.drawable.hh_pro_theme4);
        this.themeResIds.add(R.drawable.hh_pro_theme5);
        this.themeResIds.add(R.drawable.hh_pro_theme6);
        this.themeResIds.add(R.drawable.hh_pro_theme7);
        this.themeResIds.add(R.drawable.hh_pro_theme8);
        this.themeResIds.add(R.drawable.hh_pro_theme9);
        this.themeResIds.add(R.drawable.hh_pro_theme10);
        this.themeResIds.add(R.drawable.hh_pro_theme11);
        this.themeResIds.add(R.drawable.hh_pro_theme12);
        this.themeResIds.add(R.drawable.hh_pro_theme13);

        // Paired by index with themeResIds. Entries 8 to 12 repeat mobile0 to mobile4, so onClick
        // can use one index for both lists.
        this.mobileResIds = new ArrayList<>();
        this.mobileResIds.add(R.drawable.hh_pro_mobile0);
        this.mobileResIds.add(R.drawable.hh_pro_mobile1);
        this.mobileResIds.add(R.drawable.hh_pro_mobile2);
        this.mobileResIds.add(R.drawable.hh_pro_mobile3);
        this.mobileResIds.add(R.drawable.hh_pro_mobile4);
        this.mobileResIds.add(R.drawable.hh_pro_mobile5);
        this.mobileResIds.add(R.drawable.hh_pro_mobile6);
        this.mobileResIds.add(R.drawable.hh_pro_mobile7);
        this.mobileResIds.add(R.drawable.hh_pro_mobile0);
        this.mobileResIds.add(R.drawable.hh_pro_mobile1);
        this.mobileResIds.add(R.drawable.hh_pro_mobile2);
        this.mobileResIds.add(R.drawable.hh_pro_mobile3);
        this.mobileResIds.add(R.drawable.hh_pro_mobile4);

        this.projectorLayout = (LinearLayout)findViewById(R.id.projectorLL);
        this.mobileLayout = (LinearLayout)findViewById(R.id.mobileLL);
        this.proVideoLayout = (LinearLayout)findViewById(R.id.proVideoLL);
        this.moVideoLayout = (LinearLayout)findViewById(R.id.moVideoLL);

        this.screenView = (ImageView)findViewById(R.id.ivScreen);

        this.lightView = (ImageView)findViewById(R.id.ivLightB);
        this.previousButton = (ImageView)findViewById(R.id.ivPrevious);
        this.nextButton = (ImageView)findViewById(R.id.ivNext);

        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        // The "background" extra picks the starting theme and defaults to 0. A value outside 0 to
        // 12 makes the get below throw.
        this.currentIndex = getIntent().getIntExtra("background",0);
        this.screenView.setImageResource(this.themeResIds.get(this.currentIndex));

        this.lightView.setBackgroundResource(R.drawable.hh_pro_lights);
        this.lightAnimation = (AnimationDrawable) this.lightView.getBackground();

        // Single-column vertical grids. They are attached to the lists only in onLoadFinished.
        this.topLayoutManager = new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        this.bottomList = (RecyclerView)findViewById(R.id.bottomRV);
        this.topList = (RecyclerView)findViewById(R.id.topRV);
        this.bottomLayoutManager = new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);

        this.smallMobileView = (ImageView)findViewById(R.id.ivSmobile);
        this.smallMobileView.setImageResource(this.mobileResIds.get(this.currentIndex));
        getLoaderManager().initLoader(1, null, this);
    }

    /**
     * Copies each row's DATA path into a new videoPaths; for example, three videos give three
     * paths, newest first. It then builds a mode 0 adapter for the top list and a mode 1 adapter
     * for the bottom list, both over the same list. With no rows, the two no-video placeholders
     * show instead and the lists are left untouched.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        this.videoPaths = new ArrayList<>();
        if(loader!=null)
        {
            // moveToFirst is called only after a non-zero count, so the do-while never reads an
            // empty cursor.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    String path = cursor.getString(pathColumn);
                    this.videoPaths.add(path);
                } while (cursor.moveToNext());
            }
            if(this.videoPaths.size()>0)
            {
                this.topList.setVisibility(View.VISIBLE);
                this.topAdapter = new VideoThumbAdapter(this,this,videoPaths,0);
                this.topList.setLayoutManager(this.topLayoutManager);
                this.topList.setAdapter(this.topAdapter);
                this.bottomList.setVisibility(View.VISIBLE);
                this.bottomAdapter = new VideoThumbAdapter(this,this,videoPaths,1);
                this.bottomList.setLayoutManager(this.bottomLayoutManager);
                this.bottomList.setAdapter(this.bottomAdapter);
                this.findViewById(R.id.topNoVideo).setVisibility(View.GONE);
                this.findViewById(R.id.bottomNoVideo).setVisibility(View.GONE);
            } else
            {

                this.findViewById(R.id.topNoVideo).setVisibility(View.VISIBLE);
                this.findViewById(R.id.bottomNoVideo).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    /**
     * With both video containers hidden, an interstitial is shown and the activity finishes once
     * it closes. Otherwise both players are released, the lights stop and hide, and the scene
     * layouts return. That second branch uses both fragments, so it relies on showVideos having
     * set them.
     */
    @Override
    public void onBackPressed() {
        if(this.proVideoLayout.getVisibility()!=View.VISIBLE&&this.moVideoLayout.getVisibility()!=View.VISIBLE)
        {
            AdManager.getInstance(this).showInterstitial(this, new AdManager.ExitCallback() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            }, "", AdManager.interstitialMode);


        } else {
            this.proFragment.releasePlayer();
            this.moFragment.releasePlayer();
            this.lightView.setVisibility(View.GONE);
            this.lightAnimation.stop();
            this.proVideoLayout.setVisibility(View.GONE);
            this.moVideoLayout.setVisibility(View.GONE);
            this.projectorLayout.setVisibility(View.VISIBLE);
            this.mobileLayout.setVisibility(View.VISIBLE);
            this.topList.invalidate();
            this.bottomList.invalidate();
        }
    }

    /**
     * Moves the theme index within 0 to 12 and updates both images. At either end i stays -1, so
     * nothing changes. From 3, Next gives 4 and shows theme5 with mobile4; from 12, Next leaves i
     * at -1.
     */
    @Override
    public void onClick(View view) {

        int i = -1;
        switch (view.getId()) {
            case R.id.ivNext:
                if (this.currentIndex < this.themeResIds.size() - 1) {
                    i = ++this.currentIndex;
                }
                break;
            case R.id.ivPrevious:
                if (this.currentIndex > 0) {
                    i = --this.currentIndex;
                }
                break;
        }
        if (i > -1) {
            this.screenView.setImageResource(this.themeResIds.get(i));
            this.smallMobileView.setImageResource(this.mobileResIds.get(i));
        }
    }

    /**
     * A null projection returns all columns, which keeps DATA available for onLoadFinished. Rows
     * come from external storage, sorted by DATE_TAKEN with the newest first.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return new CursorLoader(this,uri, projection, selection, selectionArgs, sortOrder);
    }
    /**
     * Requests the banner into ad_banner on every resume, not only the first.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        AdManager.getInstance(this).showBanner((ViewGroup) this.findViewById(R.id.ad_banner));
    }
}
