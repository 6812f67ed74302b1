/*
 * Inflates the live-stream screen, binds its list, tab bar, spinner, spinner container and title
 * views, and adds four fixed tabs. A static table of twelve category labels is filled once when
 * the class loads and is shared by every instance.
 */
package com.garleria.android.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.RootRecyclerAdapter;
import com.garleria.android.adapter.SpinnerLiveAdapter;
import com.garleria.android.models.SpinnerModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class LiveStremFragment extends Fragment {

    RecyclerView rcy_home_list;
    private RootRecyclerAdapter rootRecyclerAdapter;
    TabLayout tabLayout;
    int localSpinnerPotion = 0;
    ImageView cancleDialog;
    TextView title_of_list;
    Spinner genres_sp;
    List<SpinnerModel> spinneritemList;
    private SpinnerLiveAdapter spinnerAdapter;
    RecyclerView rcy_spinner_list;
    AlertDialog dialog;
    /**
     * The array size must match the indices filled below, 0 to 11; adding a label without
     * enlarging it throws ArrayIndexOutOfBoundsException when the class loads.
     */
    private static String[] arrayFree = new String[12];
    RelativeLayout rr_tv_spinner;
    public ProgressDialog mProgressDialog;
    private SharedPreferences sharedPreferences;

    static {
        // The static block runs once per class load, before any fragment instance exists.
        arrayFree[0] = "News";
        arrayFree[1] = "Entertainment";
        arrayFree[2] = "Sports";
        arrayFree[3] = "Star Group";
        arrayFree[4] = "Zee Family";
        arrayFree[5] = "Discovery Group";
        arrayFree[6] = "Operator 1";
        arrayFree[7] = "Operator 2";
        arrayFree[8] = "Operator 3";
        arrayFree[9] = "South Region";
        arrayFree[10] = "South + Sports";
        arrayFree[11] = "North Region";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_strem, container, false);
        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Lookups go through the freshly inflated view, not the activity, since this view is not
        // yet in the window; an id missing from the layout yields null.
        rcy_home_list = view.findViewById(R.id.rcy_home_list);
        tabLayout = view.findViewById(R.id.tabLayout);
        genres_sp = view.findViewById(R.id.genres_sp);
        rr_tv_spinner = view.findViewById(R.id.rr_tv_spinner);
        title_of_list = view.findViewById(R.id.title_of_list);

        // here we are adding tabs to tablayout.
        tabLayout.addTab(tabLayout.newTab().setText("Free"));
        // Insertion order fixes tab positions: Free 0, Brand 1, Operator 2, Alacarte 3.
        tabLayout.addTab(tabLayout.newTab().setText("Brand"));
        tabLayout.addTab(tabLayout.newTab().setText("Operator"));
        tabLayout.addTab(tabLayout.newTab().setText("Alacarte"));

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return view;
    }


}
