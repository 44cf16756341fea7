package multi.tiff.image.file.viewer.pdf.converter;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f050021;
    public static final int color_divider=0x7f050034;
    public static final int convert=0x7f050040;
    public static final int fav=0x7f05006d;
    public static final int free_space=0x7f050070;
    public static final int light_color=0x7f050073;
    public static final int primary_color=0x7f050301;
    public static final int primary_dark_color=0x7f050302;
    public static final int purple_200=0x7f05030b;
    public static final int purple_500=0x7f05030c;
    public static final int purple_700=0x7f05030d;
    public static final int teal_200=0x7f05031a;
    public static final int teal_700=0x7f05031b;
    public static final int transparent=0x7f05031e;
    public static final int white=0x7f05031f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon=0x7f070088;
    public static final int baseline_copyright_24=0x7f07008b;
    public static final int color_cursor=0x7f070094;
    public static final int convert_iv=0x7f0700a8;
    public static final int custom_thumbb=0x7f0700a9;
    public static final int custom_track=0x7f0700aa;
    public static final int delete_tiff=0x7f0700ab;
    public static final int gradient=0x7f0700b4;
    public static final int ic_arrow_backk=0x7f0700b8;
    public static final int ic_backpress=0x7f0700b9;
    public static final int ic_baseline_cancel_24=0x7f0700ba;
    public static final int ic_baseline_search_24=0x7f0700bb;
    public static final int ic_browse=0x7f0700bc;
    public static final int ic_convert=0x7f0700c5;
    public static final int ic_converted_files=0x7f0700c6;
    public static final int ic_delete_iv=0x7f0700c7;
    public static final int ic_drawer=0x7f0700c8;
    public static final int ic_favourite_files=0x7f0700c9;
    public static final int ic_favourite_filled=0x7f0700ca;
    public static final int ic_favourite_outline=0x7f0700cb;
    public static final int ic_feedback=0x7f0700cc;
    public static final int ic_free_space=0x7f0700cd;
    public static final int ic_jpg_item=0x7f0700ce;
    public static final int ic_launcher_background=0x7f0700d0;
    public static final int ic_launcher_foreground=0x7f0700d1;
    public static final int ic_left_arrow=0x7f0700d2;
    public static final int ic_main_bg=0x7f0700d6;
    public static final int ic_menu_icon=0x7f0700d7;
    public static final int ic_moreapps=0x7f0700d8;
    public static final int ic_no_files_found=0x7f0700dd;
    public static final int ic_pdf_item=0x7f0700de;
    public static final int ic_permission_bg=0x7f0700df;
    public static final int ic_permission_icon=0x7f0700e0;
    public static final int ic_permsionstart=0x7f0700e1;
    public static final int ic_png_item=0x7f0700e2;
    public static final int ic_privacy_policy=0x7f0700e3;
    public static final int ic_recent=0x7f0700e4;
    public static final int ic_right_arrow=0x7f0700e5;
    public static final int ic_settings_iv=0x7f0700e7;
    public static final int ic_share=0x7f0700e8;
    public static final int ic_starr=0x7f0700e9;
    public static final int ic_tif_viewer=0x7f0700ea;
    public static final int ic_tiff_item=0x7f0700eb;
    public static final int ic_used_space=0x7f0700ec;
    public static final int next_image=0x7f070128;
    public static final int previous_image=0x7f070137;
    public static final int progress=0x7f070138;
    public static final int shape=0x7f070139;
    public static final int share_tiff=0x7f07013a;
    public static final int splash_bottom=0x7f07013b;
    public static final int toolbar_bg=0x7f07013d;
  }

  public static final class font {
    private font() {}

    public static final int gilroy_bold=0x7f080000;
    public static final int gilroy_medium=0x7f080001;
    public static final int gilroy_regular=0x7f080002;
    public static final int gilroy_semibold=0x7f080003;
  }

  public static final class id {
    private id() {}

    public static final int action_search=0x7f090047;
    public static final int agree=0x7f09004e;
    public static final int allow_per=0x7f090053;
    public static final int answer1=0x7f090057;
    public static final int answer2=0x7f090058;
    public static final int answer3=0x7f090059;
    public static final int app_name=0x7f09005c;
    public static final int app_size=0x7f09005d;
    public static final int appbarLayout=0x7f09005e;
    public static final int appicon=0x7f09005f;
    public static final int backIv=0x7f090068;
    public static final int back_btn=0x7f090069;
    public static final int back_iv=0x7f09006a;
    public static final int bottom_relative=0x7f090072;
    public static final int browse_file=0x7f090077;
    public static final int cancel=0x7f090080;
    public static final int cancel_btn=0x7f090081;
    public static final int cancelbtn=0x7f090083;
    public static final int convert_tiff=0x7f09009f;
    public static final int converted_files=0x7f0900a0;
    public static final int copy_write_btn=0x7f0900a2;
    public static final int count=0x7f0900a4;
    public static final int date=0x7f0900ac;
    public static final int delete=0x7f0900b2;
    public static final int delete_btn=0x7f0900b3;
    public static final int drawerIv=0x7f0900cd;
    public static final int drawer_layout=0x7f0900ce;
    public static final int favourite=0x7f0900e4;
    public static final int favourite_files=0x7f0900e5;
    public static final int feedbackbtn=0x7f0900e6;
    public static final int graph=0x7f090100;
    public static final int iageView=0x7f09010d;
    public static final int imageView=0x7f090115;
    public static final int img=0x7f090116;
    public static final int include=0x7f090118;
    public static final int linear_no_notification=0x7f09012d;
    public static final int mainCV=0x7f090132;
    public static final int mainlyotu=0x7f090134;
    public static final int mconvertbtn=0x7f09014e;
    public static final int menu=0x7f09014f;
    public static final int nameEdt=0x7f090172;
    public static final int nav_view=0x7f090173;
    public static final int next_btn=0x7f09017e;
    public static final int nofilefound=0x7f090181;
    public static final int ok_btn=0x7f090189;
    public static final int parent=0x7f0901a1;
    public static final int privacybtn=0x7f0901b0;
    public static final int pro=0x7f0901b1;
    public static final int progress_linear=0x7f0901b5;
    public static final int rateusbtn=0x7f0901b7;
    public static final int recent_files=0x7f0901b9;
    public static final int recently_rv=0x7f0901ba;
    public static final int recyclerView=0x7f0901bc;
    public static final int rel=0x7f0901bd;
    public static final int search=0x7f0901d2;
    public static final int searchbar=0x7f0901dd;
    public static final int setPercentTv=0x7f0901e1;
    public static final int share=0x7f0901e2;
    public static final int share_btn=0x7f0901e3;
    public static final int sharebtn=0x7f0901e4;
    public static final int splash_icon=0x7f0901f7;
    public static final int text1=0x7f09021c;
    public static final int textRadio=0x7f09021f;
    public static final int tiff_view_iv=0x7f09022d;
    public static final int tiff_viewer=0x7f09022e;
    public static final int toolbar=0x7f090234;
    public static final int toolbar1=0x7f090235;
    public static final int toolbar_txt=0x7f090237;
    public static final int toolbartext=0x7f090238;
    public static final int version_linear=0x7f09024a;
    public static final int view=0x7f09024c;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_converted_files=0x7f0c001c;
    public static final int activity_jpeg_png_viewer=0x7f0c001d;
    public static final int activity_main=0x7f0c001e;
    public static final int activity_permission=0x7f0c0020;
    public static final int activity_privacy_policy=0x7f0c0021;
    public static final int activity_recently_viewed=0x7f0c0022;
    public static final int activity_splash=0x7f0c0023;
    public static final int activity_tiff_files_list=0x7f0c0024;
    public static final int activity_tiff_viewer=0x7f0c0025;
    public static final int backpressdialouge=0x7f0c0027;
    public static final int bar_layout=0x7f0c0028;
    public static final int conversion_dialogue=0x7f0c002b;
    public static final int items_view_layout=0x7f0c003f;
    public static final int liscence_dialogtiff=0x7f0c0040;
    public static final int nav_header_main=0x7f0c0075;
    public static final int progressbar=0x7f0c007e;
    public static final int tiff_itemview=0x7f0c0086;
  }

  public static final class menu {
    private menu() {}

    public static final int activity_main_drawer=0x7f0e0000;
    public static final int tiff_menu=0x7f0e0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=0x7f0f0000;
    public static final int ic_launcher_round=0x7f0f0001;
  }

  public static final class string {
    private string() {}

    public static final int EXIT_dic=0x7f120000;
    public static final int Permmsion_details=0x7f120001;
    public static final int RATE_dic=0x7f120002;
    public static final int allow=0x7f12001e;
    public static final int anim_gifencoder=0x7f120020;
    public static final int apache=0x7f120021;
    public static final int app_full_name=0x7f120022;
    public static final int app_id=0x7f120023;
    public static final int app_name=0x7f120024;
    public static final int cancel=0x7f120033;
    public static final int close=0x7f120038;
    public static final int convert=0x7f12004c;
    public static final int converted_file=0x7f12004d;
    public static final int dailog_txt2=0x7f12004f;
    public static final int date=0x7f120050;
    public static final int delete=0x7f120051;
    public static final int delete2=0x7f120052;
    public static final int dialog_des=0x7f120053;
    public static final int enjoy_our_app=0x7f120054;
    public static final int entername=0x7f120055;
    public static final int exit=0x7f120058;
    public static final int favourite_files=0x7f12005f;
    public static final int feed_back=0x7f120060;
    public static final int feedback=0x7f120061;
    public static final int format=0x7f120062;
    public static final int gcm_defaultSenderId=0x7f120063;
    public static final int gifdecoder=0x7f120064;
    public static final int gifencoder=0x7f120065;
    public static final int google=0x7f120066;
    public static final int google_api_key=0x7f120067;
    public static final int google_app_id=0x7f120068;
    public static final int google_crash_reporting_api_key=0x7f120069;
    public static final int google_storage_bucket=0x7f12006a;
    public static final int h_animated_gifencoder=0x7f12006b;
    public static final int h_gifdecoder=0x7f12006c;
    public static final int h_gifencoder=0x7f12006d;
    public static final int h_google=0x7f12006e;
    public static final int h_intuit=0x7f12006f;
    public static final int h_itext=0x7f120070;
    public static final int h_jakeWharton=0x7f120071;
    public static final int h_lottie=0x7f120072;
    public static final int h_neuquant=0x7f120073;
    public static final int h_paperdb=0x7f120074;
    public static final int h_pdf=0x7f120075;
    public static final int h_piegraph=0x7f120076;
    public static final int h_tiff=0x7f120077;
    public static final int h_zoomage=0x7f120078;
    public static final int identify=0x7f12007b;
    public static final int interstitial_admob_id=0x7f12007c;
    public static final int itext=0x7f12007e;
    public static final int license=0x7f12007f;
    public static final int mit=0x7f1200a6;
    public static final int more_apps=0x7f1200a7;
    public static final int navigation_drawer_close=0x7f1200e9;
    public static final int navigation_drawer_open=0x7f1200ea;
    public static final int navigation_header=0x7f1200eb;
    public static final int neuquant=0x7f1200ec;
    public static final int no=0x7f1200ed;
    public static final int open_app_admob_id=0x7f1200f8;
    public static final int permission_needed=0x7f1200ff;
    public static final int pngjpeg=0x7f120100;
    public static final int privacy_policy=0x7f120101;
    public static final int privacy_policy_text=0x7f120102;
    public static final int project_id=0x7f120103;
    public static final int rate_us=0x7f120104;
    public static final int recent_view=0x7f120105;
    public static final int rename=0x7f120106;
    public static final int search=0x7f12010e;
    public static final int select_language=0x7f120113;
    public static final int share=0x7f120114;
    public static final int size=0x7f120117;
    public static final int splash_text=0x7f120118;
    public static final int tiff_files=0x7f12011a;
    public static final int tiff_to_pdf=0x7f12011b;
    public static final int tiffviewer=0x7f12011c;
    public static final int yes=0x7f12011e;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialogTheme=0x7f130002;
    public static final int AppTheme_Dialog=0x7f13000c;
    public static final int AppTheme_FDialog=0x7f13000d;
    public static final int Bg=0x7f130122;
    public static final int Black_textview_big=0x7f130123;
    public static final int Black_textview_smal=0x7f130124;
    public static final int MySpinner=0x7f13013c;
    public static final int NegativeButtonStyle=0x7f13013d;
    public static final int PositiveButtonStyle=0x7f13014c;
    public static final int SearchEdittext=0x7f13015e;
    public static final int TextColor=0x7f130215;
    public static final int Theme_PdfView_SelectedTheme=0x7f13027f;
    public static final int Theme_TiffFileViewerPDFConverter=0x7f130280;
    public static final int aStyle=0x7f13046c;
    public static final int aStyle_text=0x7f13046d;
    public static final int card=0x7f13046e;
    public static final int drawer=0x7f13046f;
    public static final int lineStyle=0x7f130470;
    public static final int mSearchLinear=0x7f130471;
    public static final int main_heading=0x7f130472;
    public static final int menu_icon=0x7f130473;
    public static final int sub_heading=0x7f130477;
    public static final int toolbar=0x7f130478;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules=0x7f140000;
    public static final int data_extraction_rules=0x7f140001;
    public static final int filepaths=0x7f140002;
  }
}
