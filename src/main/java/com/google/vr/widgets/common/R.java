package com.google.vr.widgets.common;

public final class R {
  private R() {
  }
  
  public static final class dimen {
    private dimen() {
    }
    
    public static final int button_padding = 2131165278;
  }
  
  public static final class drawable {
    private drawable() {
    }
    
    public static final int quantum_ic_cardboard_white_24 = 2131231168;
    public static final int quantum_ic_close_white_24 = 2131231169;
    public static final int quantum_ic_fullscreen_white_24 = 2131231170;
    public static final int quantum_ic_info_white_24 = 2131231171;
  }
  
  public static final class id {
    public static final int control_layout = 2131427733;
    public static final int fullscreen_back_button = 2131428184;
    public static final int fullscreen_button = 2131428185;
    public static final int info_button = 2131428390;
    public static final int vr_mode_button = 2131429410;
    public static final int vrwidget_inner_view = 2131429431;
    
    private id() {
    }
  }
  
  public static final class layout {
    public static final int ui_view_embed = 2131624399;
    
    private layout() {
    }
  }
  
  public static final class style {
    public static final int ControlButton = 2131951868;
    
    private style() {
    }
  }
}
