package com.syrerix.videobilibiliplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.databinding.ActivityLandBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.ActivityWebBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.DialogInterBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.DialogNewInterBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentGxBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentLandingBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentPersonalBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentPersonalSupportBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentXqBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentYs1BindingImpl;
import com.syrerix.videobilibiliplayer.databinding.FragmentYzBindingImpl;
import com.syrerix.videobilibiliplayer.databinding.TestActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLAND = 1;
  
  private static final int LAYOUT_ACTIVITYWEB = 2;
  
  private static final int LAYOUT_DIALOGINTER = 3;
  
  private static final int LAYOUT_DIALOGNEWINTER = 4;
  
  private static final int LAYOUT_FRAGMENTGX = 5;
  
  private static final int LAYOUT_FRAGMENTLANDING = 6;
  
  private static final int LAYOUT_FRAGMENTPERSONAL = 7;
  
  private static final int LAYOUT_FRAGMENTPERSONALSUPPORT = 8;
  
  private static final int LAYOUT_FRAGMENTXQ = 9;
  
  private static final int LAYOUT_FRAGMENTYS1 = 10;
  
  private static final int LAYOUT_FRAGMENTYZ = 11;
  
  private static final int LAYOUT_TESTACTIVITY = 12;
  
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_land, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inter, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_inter, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gx, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_support, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xq, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ys1, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yz, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_activity, 12);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0){
        Object object = view.getTag();
        if (object == null)
          throw new RuntimeException("view must have a tag"); 
        switch (localizedLayoutId) {
          case 1:
              if ("layout/activity_land_0".equals(object))
                return new ActivityLandBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for activity_land is invalid. Received: " + object);
          case 2:
              if ("layout/activity_web_0".equals(object))
                return new ActivityWebBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + object);
          case 3:
              if ("layout/dialog_inter_0".equals(object))
                return new DialogInterBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for dialog_inter is invalid. Received: " + object);
          case 4:
              if ("layout/dialog_new_inter_0".equals(object))
                return new DialogNewInterBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for dialog_new_inter is invalid. Received: " + object);
          case 5:
              if ("layout/fragment_gx_0".equals(object))
                return new FragmentGxBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_gx is invalid. Received: " + object);
          case 6:
              if ("layout/fragment_landing_0".equals(object))
                return new FragmentLandingBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + object);
          case 7:
              if ("layout/fragment_personal_0".equals(object))
                return new FragmentPersonalBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + object);
          case 8:
              if ("layout/fragment_personal_support_0".equals(object))
                return new FragmentPersonalSupportBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_personal_support is invalid. Received: " + object);
          case 9:
              if ("layout/fragment_xq_0".equals(object))
                return new FragmentXqBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_xq is invalid. Received: " + object);
          case 10:
              if ("layout/fragment_ys1_0".equals(object))
                return new FragmentYs1BindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_ys1 is invalid. Received: " + object);
          case 11:
              if ("layout/fragment_yz_0".equals(object))
                return new FragmentYzBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for fragment_yz is invalid. Received: " + object);
          case 12:
              if ("layout/test_activity_0".equals(object))
                return new TestActivityBindingImpl(component, view); 
              throw new IllegalArgumentException("The tag for test_activity is invalid. Received: " + object);
        }
    }
      return null;
   }

  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray, int layoutId) {
    if (viewArray == null || viewArray.length == 0)
      return null; 
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
        Object object = viewArray[0].getTag();
        if (object == null)
          throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }
  
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    
    static {
      sKeys.put(0, "_all");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);
    
    static {
      sKeys.put("layout/activity_land_0", Integer.valueOf(R.layout.activity_land));
      sKeys.put("layout/activity_web_0", Integer.valueOf(R.layout.activity_web));
      sKeys.put("layout/dialog_inter_0", Integer.valueOf(R.layout.dialog_inter));
      sKeys.put("layout/dialog_new_inter_0", Integer.valueOf(R.layout.dialog_new_inter));
      sKeys.put("layout/fragment_gx_0", Integer.valueOf(R.layout.fragment_gx));
      sKeys.put("layout/fragment_landing_0", Integer.valueOf(R.layout.fragment_landing));
      sKeys.put("layout/fragment_personal_0", Integer.valueOf(R.layout.fragment_personal));
      sKeys.put("layout/fragment_personal_support_0", Integer.valueOf(R.layout.fragment_personal_support));
      sKeys.put("layout/fragment_xq_0", Integer.valueOf(R.layout.fragment_xq));
      sKeys.put("layout/fragment_ys1_0", Integer.valueOf(R.layout.fragment_ys1));
      sKeys.put("layout/fragment_yz_0", Integer.valueOf(R.layout.fragment_yz));
      sKeys.put("layout/test_activity_0", Integer.valueOf(R.layout.test_activity));
    }
  }
}
