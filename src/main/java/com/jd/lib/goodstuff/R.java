package com.jd.lib.goodstuff;

/**Automatic generated resoure files*/
public final class R {
	private R() {
	}

	public final static class color {
		private color() {}

		public static final int _30black = 1090715649;
		public static final int _C5C5C5 = 1090715650;
		public static final int _F10F0E = 1090715651;
		public static final int _232326 = 1090715648;
		public static final int card_divider_color = 1090715652;
		public static final int conten_invalid_color = 1090715653;
		public static final int content_color_252525 = 1090715654;
		public static final int content_color_2E2D2D = 1090715655;
		public static final int content_color_4884FF = 1090715656;
		public static final int content_color_51545a = 1090715657;
		public static final int content_color_b7b7b7 = 1090715658;
		public static final int content_color_e6e6e6 = 1090715659;
		public static final int content_color_f8f8f8 = 1090715660;
		public static final int content_empty_text_color = 1090715661;
		public static final int content_home_finance_color_6A98F6 = 1090715662;
		public static final int content_home_title_color = 1090715663;
		public static final int content_item_follow_color = 1090715664;
		public static final int content_item_title_color = 1090715665;
		public static final int content_recommend_text_color = 1090715666;
		public static final int content_tab_line_color = 1090715667;
		public static final int content_tab_text_color = 1090715668;
		public static final int content_tab_underline_color = 1090715669;
		public static final int content_video_shade = 1090715670;
		public static final int half_transparent = 1090715671;
		public static final int unify_bg = 1090715672;
		public static final int user_info_default_textcolor = 1090715673;
		public static final int wallet_text_color = 1090715674;
	}

	public final static class dimen {
		private dimen() {}

		public static final int content_dialog_space = 1090781184;
		public static final int content_empty_item_height = 1090781185;
		public static final int content_empty_text_margin_image = 1090781186;
		public static final int content_empty_text_size = 1090781187;
		public static final int content_focus_home_title_height = 1090781188;
		public static final int content_focus_home_title_text_size = 1090781189;
		public static final int content_focus_home_title_textview_height = 1090781190;
		public static final int content_focus_tab_height = 1090781191;
		public static final int content_focus_tab_text_size = 1090781192;
		public static final int content_follow_margin_image = 1090781193;
		public static final int content_image_frame_width = 1090781194;
		public static final int content_item_follow_text_size = 1090781195;
		public static final int content_item_follow_textview_height = 1090781196;
		public static final int content_item_height = 1090781197;
		public static final int content_item_image_height = 1090781198;
		public static final int content_item_image_width = 1090781199;
		public static final int content_item_invalid_label_height = 1090781200;
		public static final int content_item_label_height = 1090781201;
		public static final int content_item_margin_bottom = 1090781202;
		public static final int content_item_padding_left = 1090781203;
		public static final int content_item_title_text_size = 1090781204;
		public static final int content_item_title_textview_height = 1090781205;
		public static final int content_recommend_header_height = 1090781206;
		public static final int content_recommend_header_line_height = 1090781207;
		public static final int content_recommend_header_line_margin = 1090781208;
		public static final int content_recommend_header_line_width = 1090781209;
		public static final int content_recommend_header_text_size = 1090781210;
		public static final int content_recommend_header_textview_height = 1090781211;
		public static final int content_tips_margin_image = 1090781212;
		public static final int content_tips_margin_title = 1090781213;
		public static final int content_title_back_padding_left = 1090781214;
		public static final int content_title_invalid_margin = 1090781215;
		public static final int content_title_margin_image = 1090781216;
		public static final int content_title_margin_top = 1090781217;
		public static final int content_viewpager_margin_tab = 1090781218;
		public static final int home_finance_item_decoration_height = 1090781219;
		public static final int home_finance_item_decoration_left_padding = 1090781220;
		public static final int invalid_label_height = 1090781221;
		public static final int invalid_label_width = 1090781222;
		public static final int two_list_margin = 1090781223;
		public static final int video_label_height = 1090781224;
		public static final int video_label_width = 1090781225;
	}

	public final static class drawable {
		private drawable() {}

		public static final int article_back = 1090846720;
		public static final int article_comment_refresh = 1090846721;
		public static final int bg_guide_btn = 1090846722;
		public static final int bg_material_extends_btn = 1090846723;
		public static final int bg_material_item = 1090846724;
		public static final int bg_material_look_similar_btn = 1090846725;
		public static final int border_material_light = 1090846726;
		public static final int common_like_selector = 1090846727;
		public static final int common_liked = 1090846728;
		public static final int common_unlike = 1090846729;
		public static final int content_item_empty_img = 1090846730;
		public static final int content_tip = 1090846731;
		public static final int content_unfollow_dialog_bg = 1090846732;
		public static final int discovery_follow_rectangle = 1090846733;
		public static final int drawable_black_white = 1090846734;
		public static final int faxain_comments_detail_top_right_bg = 1090846735;
		public static final int faxian_comments_detail_back_icon = 1090846736;
		public static final int follow_guide = 1090846737;
		public static final int guide_content_focus = 1090846738;
		public static final int icon_comment_send = 1090846739;
		public static final int icon_comment_send_gray = 1090846740;
		public static final int icon_content_focus_author = 1090846741;
		public static final int icon_content_focus_like = 1090846742;
		public static final int icon_content_focus_like_empty = 1090846743;
		public static final int icon_content_focus_like_invalid = 1090846744;
		public static final int icon_down_arrow = 1090846745;
		public static final int icon_shopping_car = 1090846746;
		public static final int icon_up_arrow = 1090846747;
		public static final int icon_video = 1090846748;
		public static final int inventory_cart_count = 1090846749;
		public static final int inventory_cart_count_single = 1090846750;
		public static final int inventory_product_left = 1090846751;
		public static final int inventory_round_dian = 1090846752;
		public static final int jingdong_jingxuan_logo = 1090846753;
		public static final int leftround_corner_181818 = 1090846754;
		public static final int order_tilte_bg_icon = 1090846755;
		public static final int oval_40_40_99181818 = 1090846756;
		public static final int paopao = 1090846757;
		public static final int plus_price_icon = 1090846758;
		public static final int rectangle_0d000000_tl6_bl6 = 1090846759;
		public static final int rectangle_26_ff0000 = 1090846760;
		public static final int rectangle_39_ffffff = 1090846761;
		public static final int rectangle_6_08000000 = 1090846762;
		public static final int rectangle_6_cac7c7 = 1090846763;
		public static final int rectangle_6_f8f8f8 = 1090846764;
		public static final int rectangle_7_08000000 = 1090846765;
		public static final int rectangle_aggregation_drawable = 1090846766;
		public static final int rectangle_f4f4f4_6 = 1090846767;
		public static final int rightround_corner_181818 = 1090846768;
		public static final int round_181818 = 1090846769;
		public static final int round_corner_4dp_0x05000000 = 1090846770;
		public static final int round_corner_lefttop_rightbottom = 1090846771;
		public static final int round_corner_lefttop_rightbottom6 = 1090846772;
		public static final int shape_000000_radius_10 = 1090846773;
		public static final int shape_0600000_roundcorner_6dp = 1090846774;
		public static final int shape_d8d8d8_radius_3 = 1090846775;
		public static final int shape_f10f0e = 1090846776;
		public static final int shape_f10f0e_bottom_right_radius_12 = 1090846777;
		public static final int shape_f10f0e_right_radius_12 = 1090846778;
		public static final int shape_f10f0e_top_right_radius_12 = 1090846779;
		public static final int shape_fdefe4_round_cornner = 1090846780;
		public static final int shape_loading_error_again = 1090846781;
		public static final int shape_mjx_indicator = 1090846782;
		public static final int shape_radius_6_f8f8f8 = 1090846783;
		public static final int shape_unify_detail_tagview = 1090846784;
		public static final int shape_white = 1090846785;
		public static final int shape_white_bottom_radius_12 = 1090846786;
		public static final int shape_white_radius_12 = 1090846787;
		public static final int shape_white_top_radius_12 = 1090846788;
		public static final int single_like_guide = 1090846789;
		public static final int unify_bg_sale = 1090846790;
		public static final int unify_bg_sku_goto_detail = 1090846791;
		public static final int unify_close_pop = 1090846792;
		public static final int unify_detail_author_tag = 1090846793;
		public static final int unify_item_similar_article_bg = 1090846794;
		public static final int unify_jingxuan = 1090846795;
		public static final int unify_known_guide = 1090846796;
		public static final int unify_like_comment_guide = 1090846797;
		public static final int unify_like_guide = 1090846798;
		public static final int unify_like_img = 1090846799;
		public static final int unify_look_guide = 1090846800;
		public static final int unify_plus_price_icon = 1090846801;
		public static final int unify_pop_go_look = 1090846802;
		public static final int unify_products_guide = 1090846803;
		public static final int unify_read_img = 1090846804;
		public static final int unify_share_guide = 1090846805;
		public static final int unify_tags_item_bg = 1090846806;
		public static final int unify_unlike_img = 1090846807;
		public static final int unify_worthbuy_mask = 1090846808;
	}

	public final static class layout {
		private layout() {}

		public static final int activity_all_comment = 1090977792;
		public static final int activity_comments = 1090977793;
		public static final int activity_inventory = 1090977794;
		public static final int activity_inventory_detail = 1090977795;
		public static final int activity_inventory_tags = 1090977796;
		public static final int activity_unify_detail = 1090977797;
		public static final int activity_unify_image_browse = 1090977798;
		public static final int aggregation_item_view = 1090977799;
		public static final int aggregation_popup_view = 1090977800;
		public static final int anchor_tag = 1090977801;
		public static final int comment_footer_view = 1090977802;
		public static final int common_aggregation_button = 1090977803;
		public static final int common_single_like_view = 1090977804;
		public static final int common_single_like_view_round = 1090977805;
		public static final int content_focus_activity = 1090977806;
		public static final int content_focus_empty = 1090977807;
		public static final int content_focus_fragment = 1090977808;
		public static final int content_focus_item = 1090977809;
		public static final int content_focus_item_900 = 1090977810;
		public static final int content_focus_item_906 = 1090977811;
		public static final int content_focus_item_906_left_slide = 1090977812;
		public static final int content_focus_recommend_header = 1090977813;
		public static final int content_focus_recommend_header_900 = 1090977814;
		public static final int content_focus_title = 1090977815;
		public static final int content_focus_unfollow_dialog = 1090977816;
		public static final int discovery_comment_item = 1090977817;
		public static final int discovery_comment_spacing_line_item = 1090977818;
		public static final int faxian_comments_detail_title_view = 1090977819;
		public static final int fragment_unify_detail = 1090977820;
		public static final int guide_content_focus = 1090977821;
		public static final int inventory_footer_bar = 1090977822;
		public static final int layout_detail_vote = 1090977823;
		public static final int layout_fx_allcomment = 1090977824;
		public static final int layout_inventory_detail_sku = 1090977825;
		public static final int layout_inventory_div = 1090977826;
		public static final int layout_inventory_list_head = 1090977827;
		public static final int layout_inventory_list_item = 1090977828;
		public static final int layout_last_read_hear = 1090977829;
		public static final int layout_unify_bottom_left = 1090977830;
		public static final int layout_unify_similar_article4 = 1090977831;
		public static final int loading = 1090977832;
		public static final int slide_tab_layout = 1090977833;
		public static final int unify_comment = 1090977834;
		public static final int unify_content_item_title = 1090977835;
		public static final int unify_guide_operation_view = 1090977836;
		public static final int unify_item_author_bottom = 1090977837;
		public static final int unify_item_author_top = 1090977838;
		public static final int unify_item_back = 1090977839;
		public static final int unify_item_cooking_material = 1090977840;
		public static final int unify_item_cooking_menu = 1090977841;
		public static final int unify_item_cooking_step = 1090977842;
		public static final int unify_item_double_sku = 1090977843;
		public static final int unify_item_double_skus = 1090977844;
		public static final int unify_item_image = 1090977845;
		public static final int unify_item_image_browse = 1090977846;
		public static final int unify_item_introduction = 1090977847;
		public static final int unify_item_match = 1090977848;
		public static final int unify_item_match_buy = 1090977849;
		public static final int unify_item_mjx_carousel = 1090977850;
		public static final int unify_item_mjx_img = 1090977851;
		public static final int unify_item_new_product_list = 1090977852;
		public static final int unify_item_order_title = 1090977853;
		public static final int unify_item_product_recommend = 1090977854;
		public static final int unify_item_product_recommend_item = 1090977855;
		public static final int unify_item_product_recommend_item_v3 = 1090977856;
		public static final int unify_item_section_div = 1090977857;
		public static final int unify_item_similar_article = 1090977858;
		public static final int unify_item_similar_article_image_item_v5 = 1090977859;
		public static final int unify_item_similar_article_item_v5 = 1090977860;
		public static final int unify_item_similar_article_style1 = 1090977861;
		public static final int unify_item_similar_article_style2 = 1090977862;
		public static final int unify_item_similar_article_style3 = 1090977863;
		public static final int unify_item_similar_article_style4 = 1090977864;
		public static final int unify_item_similar_article_style5 = 1090977865;
		public static final int unify_item_similar_article_three_item = 1090977866;
		public static final int unify_item_single_big_sku = 1090977867;
		public static final int unify_item_single_big_sku_with_desc = 1090977868;
		public static final int unify_item_single_small_sku = 1090977869;
		public static final int unify_item_summary = 1090977870;
		public static final int unify_item_tags = 1090977871;
		public static final int unify_item_text = 1090977872;
		public static final int unify_item_title = 1090977873;
		public static final int unify_item_top_title = 1090977874;
		public static final int unify_item_type_drawer = 1090977875;
		public static final int unify_item_video = 1090977876;
		public static final int unify_item_worthbuy = 1090977877;
		public static final int unify_more_item_layout = 1090977878;
		public static final int unify_more_layout = 1090977879;
		public static final int unify_novice_guide_view = 1090977880;
		public static final int unify_top_author = 1090977881;
		public static final int unify_video_error_state = 1090977882;
		public static final int unitify_like_view = 1090977883;
		public static final int view_custom_viewpager = 1090977884;
		public static final int view_worth_buy_movable = 1090977885;
		public static final int xunmi_comment_popup = 1090977886;
	}

	public final static class id {
		private id() {}

		public static final int add_car = 1090912256;
		public static final int aggregation_button_view = 1090912257;
		public static final int article_author_follow = 1090912258;
		public static final int auth_dian = 1090912259;
		public static final int author_follow = 1090912260;
		public static final int author_icon = 1090912261;
		public static final int author_img = 1090912262;
		public static final int author_info_layout = 1090912263;
		public static final int author_name = 1090912264;
		public static final int back = 1090912265;
		public static final int bn_discover_article_back = 1090912266;
		public static final int bn_inventory_share = 1090912267;
		public static final int bom_space = 1090912268;
		public static final int bottom = 1090912269;
		public static final int bottomLeftContent = 1090912270;
		public static final int bottomRight = 1090912271;
		public static final int card_view = 1090912272;
		public static final int cl_price = 1090912273;
		public static final int close_pop = 1090912274;
		public static final int comment_author_img = 1090912275;
		public static final int comment_content = 1090912276;
		public static final int comment_num = 1090912277;
		public static final int comment_send_textview = 1090912278;
		public static final int comment_text = 1090912279;
		public static final int comment_text_view_word_count = 1090912280;
		public static final int common_title = 1090912281;
		public static final int complete_layout = 1090912282;
		public static final int consult_title = 1090912283;
		public static final int content_focus_title = 1090912284;
		public static final int content_item_category = 1090912285;
		public static final int content_item_follow = 1090912286;
		public static final int content_item_image = 1090912287;
		public static final int content_item_invalid_label = 1090912288;
		public static final int content_item_title = 1090912289;
		public static final int content_recycle_view = 1090912290;
		public static final int content_tips_view = 1090912291;
		public static final int content_title = 1090912292;
		public static final int content_video_label = 1090912293;
		public static final int content_video_shade = 1090912294;
		public static final int couponContent = 1090912295;
		public static final int del_item = 1090912296;
		public static final int desc = 1090912297;
		public static final int dian = 1090912298;
		public static final int down_pb = 1090912299;
		public static final int ds_img_sku = 1090912300;
		public static final int ds_layout_sku1 = 1090912301;
		public static final int ds_layout_sku2 = 1090912302;
		public static final int ds_txt_op_price = 1090912303;
		public static final int ds_txt_price = 1090912304;
		public static final int ds_txt_sale = 1090912305;
		public static final int ds_txt_sale_1 = 1090912306;
		public static final int ds_txt_sale_2 = 1090912307;
		public static final int ds_txt_title = 1090912308;
		public static final int end_layout = 1090912309;
		public static final int error_layout = 1090912310;
		public static final int error_tip_ic = 1090912311;
		public static final int error_tip_text = 1090912312;
		public static final int fail_text = 1090912313;
		public static final int fail_unify_detail = 1090912314;
		public static final int fl_comments = 1090912315;
		public static final int fl_verification_code = 1090912316;
		public static final int fold_arrow = 1090912317;
		public static final int fold_btn = 1090912318;
		public static final int footer_bar = 1090912319;
		public static final int footer_bar_div = 1090912320;
		public static final int go_look = 1090912321;
		public static final int goods_iv = 1090912322;
		public static final int guide_text = 1090912323;
		public static final int guide_view = 1090912324;
		public static final int icon_lottie_view = 1090912325;
		public static final int icon_rl = 1090912326;
		public static final int imageTextView = 1090912327;
		public static final int image_layout = 1090912328;
		public static final int img = 1090912329;
		public static final int imgContent = 1090912330;
		public static final int imgRL = 1090912331;
		public static final int img_mark = 1090912332;
		public static final int indicator = 1090912333;
		public static final int inventory_cart_click = 1090912334;
		public static final int inventory_cart_count = 1090912335;
		public static final int inventory_cart_list = 1090912336;
		public static final int inventory_detail_author = 1090912337;
		public static final int inventory_detail_author_big = 1090912338;
		public static final int inventory_detail_author_chengjiu_big = 1090912339;
		public static final int inventory_detail_author_name = 1090912340;
		public static final int inventory_detail_author_name_big = 1090912341;
		public static final int inventory_detail_author_pic_big = 1090912342;
		public static final int inventory_detail_cart1 = 1090912343;
		public static final int inventory_detail_cart2 = 1090912344;
		public static final int inventory_detail_content_ceng = 1090912345;
		public static final int inventory_detail_des = 1090912346;
		public static final int inventory_detail_fail = 1090912347;
		public static final int inventory_detail_follow = 1090912348;
		public static final int inventory_detail_follow_big = 1090912349;
		public static final int inventory_detail_more_list = 1090912350;
		public static final int inventory_detail_sku_des1 = 1090912351;
		public static final int inventory_detail_sku_des2 = 1090912352;
		public static final int inventory_detail_sku_pic1 = 1090912353;
		public static final int inventory_detail_sku_pic2 = 1090912354;
		public static final int inventory_detail_sku_price1 = 1090912355;
		public static final int inventory_detail_sku_price2 = 1090912356;
		public static final int inventory_detail_sku_tag1 = 1090912357;
		public static final int inventory_detail_sku_tag2 = 1090912358;
		public static final int inventory_detail_skus = 1090912359;
		public static final int inventory_detail_title = 1090912360;
		public static final int inventory_detail_title_pic = 1090912361;
		public static final int inventory_detail_title_pic_meng = 1090912362;
		public static final int inventory_enjoy = 1090912363;
		public static final int inventory_fragment_content = 1090912364;
		public static final int inventory_head1 = 1090912365;
		public static final int inventory_head2 = 1090912366;
		public static final int inventory_head3 = 1090912367;
		public static final int inventory_item_img1 = 1090912368;
		public static final int inventory_item_img2 = 1090912369;
		public static final int inventory_item_img3 = 1090912370;
		public static final int inventory_tags_fail = 1090912371;
		public static final int item_bg = 1090912372;
		public static final int item_divider = 1090912373;
		public static final int item_root_view = 1090912374;
		public static final int iv_anchor_icon = 1090912375;
		public static final int iv_author = 1090912376;
		public static final int iv_author_img = 1090912377;
		public static final int iv_author_pic = 1090912378;
		public static final int iv_author_rank = 1090912379;
		public static final int iv_end_layout = 1090912380;
		public static final int iv_img_mark = 1090912381;
		public static final int iv_inventory_item_author_pic = 1090912382;
		public static final int iv_inventory_item_tag = 1090912383;
		public static final int iv_inventory_share = 1090912384;
		public static final int iv_left_arrow = 1090912385;
		public static final int iv_right_arrow = 1090912386;
		public static final int iv_title_share = 1090912387;
		public static final int iv_video = 1090912388;
		public static final int kown = 1090912389;
		public static final int layout_comment_popup = 1090912390;
		public static final int layout_inventory_share = 1090912391;
		public static final int left_slide_del = 1090912392;
		public static final int lightSpotsContainer = 1090912393;
		public static final int light_spots_container = 1090912394;
		public static final int like_icon = 1090912395;
		public static final int like_iv = 1090912396;
		public static final int like_num = 1090912397;
		public static final int like_view = 1090912398;
		public static final int line1 = 1090912399;
		public static final int line2 = 1090912400;
		public static final int list = 1090912401;
		public static final int ll_all_comment = 1090912402;
		public static final int ll_all_comment_head = 1090912403;
		public static final int ll_anchor = 1090912404;
		public static final int ll_article = 1090912405;
		public static final int ll_benefits = 1090912406;
		public static final int ll_comment_edit = 1090912407;
		public static final int ll_container_author = 1090912408;
		public static final int ll_head = 1090912409;
		public static final int ll_indicator = 1090912410;
		public static final int ll_inventory_tags = 1090912411;
		public static final int ll_more_inventory = 1090912412;
		public static final int ll_root = 1090912413;
		public static final int ll_skus = 1090912414;
		public static final int ll_skus_row1 = 1090912415;
		public static final int ll_skus_row2 = 1090912416;
		public static final int ll_sub_content = 1090912417;
		public static final int ll_tags = 1090912418;
		public static final int ll_text = 1090912419;
		public static final int ll_verification_code = 1090912420;
		public static final int ll_verification_code_refresh = 1090912421;
		public static final int loading = 1090912422;
		public static final int loading_layout = 1090912423;
		public static final int loading_pb = 1090912424;
		public static final int loading_tv = 1090912425;
		public static final int location_article = 1090912426;
		public static final int matchImg = 1090912427;
		public static final int material_bottom = 1090912428;
		public static final int material_car = 1090912429;
		public static final int material_full = 1090912430;
		public static final int material_header = 1090912431;
		public static final int material_img = 1090912432;
		public static final int material_look_similar = 1090912433;
		public static final int material_title = 1090912434;
		public static final int menu_des = 1090912435;
		public static final int menu_img = 1090912436;
		public static final int menu_name = 1090912437;
		public static final int menu_sub_img1 = 1090912438;
		public static final int menu_sub_img2 = 1090912439;
		public static final int menu_sub_img3 = 1090912440;
		public static final int mjx_dv = 1090912441;
		public static final int more = 1090912442;
		public static final int netErrorLayout = 1090912443;
		public static final int nick_name = 1090912444;
		public static final int no = 1090912445;
		public static final int number_tv = 1090912446;
		public static final int online_layout_img = 1090912447;
		public static final int operation_iv = 1090912448;
		public static final int originalPrice = 1090912449;
		public static final int original_price = 1090912450;
		public static final int page_view_pic = 1090912451;
		public static final int photo_num = 1090912452;
		public static final int photo_num_content = 1090912453;
		public static final int pointsContent = 1090912454;
		public static final int price = 1090912455;
		public static final int priceLL = 1090912456;
		public static final int price_parent = 1090912457;
		public static final int price_tag_content1 = 1090912458;
		public static final int price_tag_content2 = 1090912459;
		public static final int productNum = 1090912460;
		public static final int product_lists = 1090912461;
		public static final int product_num = 1090912462;
		public static final int product_recommend_title = 1090912463;
		public static final int rc_unify_detail = 1090912464;
		public static final int recommend_layout = 1090912465;
		public static final int recommend_tabs = 1090912466;
		public static final int recommend_title = 1090912467;
		public static final int recycler_view = 1090912468;
		public static final int retry = 1090912469;
		public static final int rl_author = 1090912470;
		public static final int rl_author_img = 1090912471;
		public static final int rl_comment = 1090912472;
		public static final int root_container = 1090912473;
		public static final int root_unify_activity = 1090912474;
		public static final int root_view = 1090912475;
		public static final int sbs_img_activity_label = 1090912476;
		public static final int sbs_img_jingxuan = 1090912477;
		public static final int sbs_img_sku = 1090912478;
		public static final int sbs_txt_goto_detail = 1090912479;
		public static final int sbs_txt_op_price = 1090912480;
		public static final int sbs_txt_price = 1090912481;
		public static final int sbsd_layout_sku = 1090912482;
		public static final int sbsd_txt_desc = 1090912483;
		public static final int sbsd_txt_title = 1090912484;
		public static final int scollView = 1090912485;
		public static final int sdv_container = 1090912486;
		public static final int sdv_image = 1090912487;
		public static final int sdv_image_alpha = 1090912488;
		public static final int sdv_index = 1090912489;
		public static final int sdv_index_img = 1090912490;
		public static final int sdv_movable = 1090912491;
		public static final int sdv_plus = 1090912492;
		public static final int sdv_read = 1090912493;
		public static final int search = 1090912494;
		public static final int share = 1090912495;
		public static final int share_iv = 1090912496;
		public static final int shop_car = 1090912497;
		public static final int similar_item_1 = 1090912498;
		public static final int similar_item_2 = 1090912499;
		public static final int similar_item_3 = 1090912500;
		public static final int single_like_view = 1090912501;
		public static final int sku_img = 1090912502;
		public static final int sku_img_bg = 1090912503;
		public static final int sku_like_num = 1090912504;
		public static final int sku_price = 1090912505;
		public static final int sku_title = 1090912506;
		public static final int slide_layout = 1090912507;
		public static final int slide_title = 1090912508;
		public static final int slogan = 1090912509;
		public static final int snap_to_top = 1090912510;
		public static final int sss_img_sku = 1090912511;
		public static final int sss_txt_goto_detail = 1090912512;
		public static final int sss_txt_op_price = 1090912513;
		public static final int sss_txt_price = 1090912514;
		public static final int sss_txt_sale = 1090912515;
		public static final int sss_txt_title = 1090912516;
		public static final int st_bg_price = 1090912517;
		public static final int sv_img = 1090912518;
		public static final int sv_verification_code = 1090912519;
		public static final int tagGroup = 1090912520;
		public static final int tag_ext_response = 1090912521;
		public static final int tag_homeconfig = 1090912522;
		public static final int tag_orderinfo = 1090912523;
		public static final int talent_publish_skuid = 1090912524;
		public static final int testImg = 1090912525;
		public static final int title = 1090912526;
		public static final int titleText = 1090912527;
		public static final int title_back = 1090912528;
		public static final int title_layout = 1090912529;
		public static final int title_text = 1090912530;
		public static final int title_unify_detail = 1090912531;
		public static final int top_space = 1090912532;
		public static final int touch_area = 1090912533;
		public static final int tv = 1090912534;
		public static final int tv_author_info = 1090912535;
		public static final int tv_author_intro = 1090912536;
		public static final int tv_author_mark = 1090912537;
		public static final int tv_author_name = 1090912538;
		public static final int tv_author_tag = 1090912539;
		public static final int tv_comment = 1090912540;
		public static final int tv_comment_publish_time = 1090912541;
		public static final int tv_comment_reply = 1090912542;
		public static final int tv_comment_type = 1090912543;
		public static final int tv_delete_comment = 1090912544;
		public static final int tv_end_tip = 1090912545;
		public static final int tv_index = 1090912546;
		public static final int tv_inventory_item_author_des = 1090912547;
		public static final int tv_inventory_item_author_name = 1090912548;
		public static final int tv_inventory_item_pageview = 1090912549;
		public static final int tv_inventory_item_summary = 1090912550;
		public static final int tv_inventory_item_title = 1090912551;
		public static final int tv_left_tag = 1090912552;
		public static final int tv_original_price = 1090912553;
		public static final int tv_other_price = 1090912554;
		public static final int tv_plus_price = 1090912555;
		public static final int tv_price = 1090912556;
		public static final int tv_read_count = 1090912557;
		public static final int tv_reason = 1090912558;
		public static final int tv_reason_theme = 1090912559;
		public static final int tv_right_tag = 1090912560;
		public static final int tv_save = 1090912561;
		public static final int tv_similar_head = 1090912562;
		public static final int tv_sku_num = 1090912563;
		public static final int tv_text = 1090912564;
		public static final int tv_title = 1090912565;
		public static final int txt = 1090912566;
		public static final int unfollow_btn = 1090912567;
		public static final int unfollow_handle_text = 1090912568;
		public static final int unify_author_info = 1090912569;
		public static final int unify_img_bg = 1090912570;
		public static final int unify_top_title = 1090912571;
		public static final int unify_view_bg_cover = 1090912572;
		public static final int video_view = 1090912573;
		public static final int view_mask = 1090912574;
		public static final int view_movable = 1090912575;
		public static final int view_pager = 1090912576;
		public static final int view_pager_content_focus = 1090912577;
		public static final int view_placeholder = 1090912578;
		public static final int viewpage_num = 1090912579;
		public static final int viewpager = 1090912580;
		public static final int viewpager_image_browse = 1090912581;
		public static final int vote_author_1 = 1090912582;
		public static final int vote_author_2 = 1090912583;
		public static final int vote_author_3 = 1090912584;
		public static final int vote_content = 1090912585;
		public static final int vote_day = 1090912586;
		public static final int vote_hour = 1090912587;
		public static final int vote_img = 1090912588;
		public static final int vote_minute = 1090912589;
		public static final int vote_second = 1090912590;
		public static final int vote_time_end = 1090912591;
		public static final int vote_time_ing = 1090912592;
		public static final int vote_title = 1090912593;
		public static final int vp_match_buy = 1090912594;
		public static final int vs_all_comment_bottom = 1090912595;
		public static final int xunmi_comment_edit_text = 1090912596;
		public static final int xunmi_comment_layout = 1090912597;
		public static final int xunmi_comment_progress_bar = 1090912598;
		public static final int xunmi_comment_top_placeholder = 1090912599;
	}

	public final static class mipmap {
		private mipmap() {}

		public static final int back_gray = 1091043328;
		public static final int back_white = 1091043329;
		public static final int bottom_share_with_gift = 1091043330;
		public static final int copy_icon = 1091043331;
		public static final int faxian_article_share = 1091043332;
		public static final int ic_fx_video_error = 1091043333;
		public static final int ic_fx_video_refresh = 1091043334;
		public static final int ic_summary = 1091043335;
		public static final int inventory_add_cart = 1091043336;
		public static final int inventory_cart_list = 1091043337;
		public static final int inventory_detail_list = 1091043338;
		public static final int inventory_detail_meng = 1091043339;
		public static final int inventory_detail_share = 1091043340;
		public static final int inventory_fresh = 1091043341;
		public static final int inventory_search = 1091043342;
		public static final int inventory_share = 1091043343;
		public static final int inventory_share_gift = 1091043344;
		public static final int inventory_tag_default = 1091043345;
		public static final int inventory_title_img = 1091043346;
		public static final int kb_auto_play = 1091043347;
		public static final int more_gray = 1091043348;
		public static final int more_white = 1091043349;
		public static final int photos_icon = 1091043350;
		public static final int report_icon = 1091043351;
		public static final int share_gray = 1091043352;
		public static final int share_white = 1091043353;
		public static final int unify_comment = 1091043354;
		public static final int vote_right = 1091043355;
		public static final int worthbuy_detail_more_loading_icon = 1091043356;
		public static final int worthbuy_dot_normal = 1091043357;
		public static final int worthbuy_dot_selected = 1091043358;
	}

	public final static class string {
		private string() {}

		public static final int channel_footer_enddata = 1091108864;
		public static final int channel_footer_nodata = 1091108865;
		public static final int comments_input_hint = 1091108866;
		public static final int content_empty_text = 1091108867;
		public static final int content_focus_home_title = 1091108868;
		public static final int content_recommend_title = 1091108869;
		public static final int content_unfollow_operate = 1091108870;
		public static final int content_unfollow_text = 1091108871;
		public static final int faxian_comment_input_status = 1091108872;
		public static final int like_success = 1091108873;
		public static final int loading_error_again = 1091108874;
		public static final int loading_error_tips_1 = 1091108875;
		public static final int loading_error_tips_2 = 1091108876;
		public static final int mobile_channel_footer_err = 1091108877;
		public static final int mobile_channel_footer_loading = 1091108878;
		public static final int neterror_tips_1 = 1091108879;
		public static final int neterror_tips_2 = 1091108880;
		public static final int neterror_tips_3 = 1091108881;
		public static final int personal_game_interaction = 1091108882;
		public static final int personal_home_setting_default_title = 1091108883;
		public static final int personal_more_tools = 1091108884;
		public static final int personal_my_wallet = 1091108885;
		public static final int personal_xiew_preload_tips = 1091108886;
		public static final int unify_price_exception = 1091108887;
		public static final int unlike_success = 1091108888;
	}

	public final static class anim {
		private anim() {}

		public static final int anim_in = 1090584576;
		public static final int anim_out = 1090584577;
		public static final int dialog_enter = 1090584578;
		public static final int dialog_exit = 1090584579;
	}

	public final static class attr {
		private attr() {}

		public static final int atg_backgroundColor = 1090650112;
		public static final int atg_borderColor = 1090650113;
		public static final int atg_borderStrokeWidth = 1090650114;
		public static final int atg_checkedBackgroundColor = 1090650115;
		public static final int atg_checkedBorderColor = 1090650116;
		public static final int atg_checkedMarkerColor = 1090650117;
		public static final int atg_checkedTextColor = 1090650118;
		public static final int atg_dashBorderColor = 1090650119;
		public static final int atg_horizontalPadding = 1090650120;
		public static final int atg_horizontalSpacing = 1090650121;
		public static final int atg_inputHint = 1090650122;
		public static final int atg_inputHintColor = 1090650123;
		public static final int atg_inputTextColor = 1090650124;
		public static final int atg_isAppendMode = 1090650125;
		public static final int atg_pressedBackgroundColor = 1090650126;
		public static final int atg_textColor = 1090650127;
		public static final int atg_textSize = 1090650128;
		public static final int atg_verticalPadding = 1090650129;
		public static final int atg_verticalSpacing = 1090650130;
		public static final int backgroundColor = 1090650131;
		public static final int containerBottomDeltaLength = 1090650132;
		public static final int containerCornerRadius = 1090650133;
		public static final int containerLeftDeltaLength = 1090650134;
		public static final int containerRightDeltaLength = 1090650135;
		public static final int containerShadowColor = 1090650136;
		public static final int containerShadowRadius = 1090650137;
		public static final int containerTopDeltaLength = 1090650138;
		public static final int deltaX = 1090650139;
		public static final int deltaY = 1090650140;
		public static final int enable = 1090650141;
		public static final int imgMarginBottomDp = 1090650142;
		public static final int imgMarginLeftDp = 1090650143;
		public static final int imgMarginRightDp = 1090650144;
		public static final int imgMarginTopDp = 1090650145;
		public static final int imgSrc = 1090650146;
		public static final int radio_height = 1090650147;
		public static final int radio_width = 1090650148;
		public static final int tagGroupStyle = 1090650149;
		public static final int text = 1090650150;
		public static final int textColor = 1090650151;
		public static final int textSizeDP = 1090650152;
		public static final int textSpaceDP = 1090650153;
	}

	public final static class style {
		private style() {}

		public static final int ActionSheetDialogAnimation = 1091174400;
		public static final int ActionSheetDialogStyle = 1091174401;
		public static final int TagGroup = 1091174402;
		public static final int text_10_ffffff = 1091174403;
		public static final int text_11_808080 = 1091174404;
		public static final int text_11_989898 = 1091174405;
		public static final int text_12_333333 = 1091174406;
		public static final int text_13_4c4c4c = 1091174407;
		public static final int text_15_ff5d00_b = 1091174408;
		public static final int text_16_000000 = 1091174409;
		public static final int text_17_000000 = 1091174410;
		public static final int text_17_262626 = 1091174411;
		public static final int text_17_323232 = 1091174412;
		public static final int text_18_232326 = 1091174413;
		public static final int xunmi_comment_popup_activity_style = 1091174414;
	}

	public final static class styleable {
		private styleable() {}

		/** Attributes that can be used with a ImageTextViewAttr.
		    <p>Includes the following attributes:</p>
		    <table>
		    <colgroup align="left" />
		    <colgroup align="left" />
		    <tr><th>Attribute</th><th>Description</th></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_backgroundColor com.jd.lib.goodstuff:backgroundColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_imgMarginBottomDp com.jd.lib.goodstuff:imgMarginBottomDp}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_imgMarginLeftDp com.jd.lib.goodstuff:imgMarginLeftDp}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_imgMarginRightDp com.jd.lib.goodstuff:imgMarginRightDp}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_imgMarginTopDp com.jd.lib.goodstuff:imgMarginTopDp}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_imgSrc com.jd.lib.goodstuff:imgSrc}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_text com.jd.lib.goodstuff:text}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_textColor com.jd.lib.goodstuff:textColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_textSizeDP com.jd.lib.goodstuff:textSizeDP}</code></td><td></td></tr>
		    <tr><td><code>{@link #ImageTextViewAttr_textSpaceDP com.jd.lib.goodstuff:textSpaceDP}</code></td><td></td></tr>
		    </table>
		    @see #ImageTextViewAttr_backgroundColor
		    @see #ImageTextViewAttr_imgMarginBottomDp
		    @see #ImageTextViewAttr_imgMarginLeftDp
		    @see #ImageTextViewAttr_imgMarginRightDp
		    @see #ImageTextViewAttr_imgMarginTopDp
		    @see #ImageTextViewAttr_imgSrc
		    @see #ImageTextViewAttr_text
		    @see #ImageTextViewAttr_textColor
		    @see #ImageTextViewAttr_textSizeDP
		    @see #ImageTextViewAttr_textSpaceDP
		 */
		public static final int[] ImageTextViewAttr = {
					0x41020013, 0x4102001e, 0x4102001f, 0x41020020,
					0x41020021, 0x41020022, 0x41020026, 0x41020027,
					0x41020028, 0x41020029
				};
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#backgroundColor}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:backgroundColor
		*/
		public static final int ImageTextViewAttr_backgroundColor = 0;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#imgMarginBottomDp}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:imgMarginBottomDp
		*/
		public static final int ImageTextViewAttr_imgMarginBottomDp = 1;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#imgMarginLeftDp}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:imgMarginLeftDp
		*/
		public static final int ImageTextViewAttr_imgMarginLeftDp = 2;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#imgMarginRightDp}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:imgMarginRightDp
		*/
		public static final int ImageTextViewAttr_imgMarginRightDp = 3;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#imgMarginTopDp}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:imgMarginTopDp
		*/
		public static final int ImageTextViewAttr_imgMarginTopDp = 4;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#imgSrc}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:imgSrc
		*/
		public static final int ImageTextViewAttr_imgSrc = 5;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#text}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:text
		*/
		public static final int ImageTextViewAttr_text = 6;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#textColor}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:textColor
		*/
		public static final int ImageTextViewAttr_textColor = 7;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#textSizeDP}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:textSizeDP
		*/
		public static final int ImageTextViewAttr_textSizeDP = 8;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#textSpaceDP}
		  attribute's value can be found in the {@link #ImageTextViewAttr} array.
		  @attr name com.jd.lib.goodstuff:textSpaceDP
		*/
		public static final int ImageTextViewAttr_textSpaceDP = 9;
		/** Attributes that can be used with a RadioLayout.
		    <p>Includes the following attributes:</p>
		    <table>
		    <colgroup align="left" />
		    <colgroup align="left" />
		    <tr><th>Attribute</th><th>Description</th></tr>
		    <tr><td><code>{@link #RadioLayout_radio_height com.jd.lib.goodstuff:radio_height}</code></td><td></td></tr>
		    <tr><td><code>{@link #RadioLayout_radio_width com.jd.lib.goodstuff:radio_width}</code></td><td></td></tr>
		    </table>
		    @see #RadioLayout_radio_height
		    @see #RadioLayout_radio_width
		 */
		public static final int[] RadioLayout = {
					0x41020023, 0x41020024
				};
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#radio_height}
		  attribute's value can be found in the {@link #RadioLayout} array.
		  @attr name com.jd.lib.goodstuff:radio_height
		*/
		public static final int RadioLayout_radio_height = 0;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#radio_width}
		  attribute's value can be found in the {@link #RadioLayout} array.
		  @attr name com.jd.lib.goodstuff:radio_width
		*/
		public static final int RadioLayout_radio_width = 1;
		/** Attributes that can be used with a ShadowContainer.
		    <p>Includes the following attributes:</p>
		    <table>
		    <colgroup align="left" />
		    <colgroup align="left" />
		    <tr><th>Attribute</th><th>Description</th></tr>
		    <tr><td><code>{@link #ShadowContainer_containerBottomDeltaLength com.jd.lib.goodstuff:containerBottomDeltaLength}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_containerCornerRadius com.jd.lib.goodstuff:containerCornerRadius}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_containerLeftDeltaLength com.jd.lib.goodstuff:containerLeftDeltaLength}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_containerRightDeltaLength com.jd.lib.goodstuff:containerRightDeltaLength}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_containerShadowColor com.jd.lib.goodstuff:containerShadowColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_containerShadowRadius com.jd.lib.goodstuff:containerShadowRadius}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_containerTopDeltaLength com.jd.lib.goodstuff:containerTopDeltaLength}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_deltaX com.jd.lib.goodstuff:deltaX}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_deltaY com.jd.lib.goodstuff:deltaY}</code></td><td></td></tr>
		    <tr><td><code>{@link #ShadowContainer_enable com.jd.lib.goodstuff:enable}</code></td><td></td></tr>
		    </table>
		    @see #ShadowContainer_containerBottomDeltaLength
		    @see #ShadowContainer_containerCornerRadius
		    @see #ShadowContainer_containerLeftDeltaLength
		    @see #ShadowContainer_containerRightDeltaLength
		    @see #ShadowContainer_containerShadowColor
		    @see #ShadowContainer_containerShadowRadius
		    @see #ShadowContainer_containerTopDeltaLength
		    @see #ShadowContainer_deltaX
		    @see #ShadowContainer_deltaY
		    @see #ShadowContainer_enable
		 */
		public static final int[] ShadowContainer = {
					0x41020014, 0x41020015, 0x41020016, 0x41020017,
					0x41020018, 0x41020019, 0x4102001a, 0x4102001b,
					0x4102001c, 0x4102001d
				};
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerBottomDeltaLength}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerBottomDeltaLength
		*/
		public static final int ShadowContainer_containerBottomDeltaLength = 0;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerCornerRadius}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerCornerRadius
		*/
		public static final int ShadowContainer_containerCornerRadius = 1;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerLeftDeltaLength}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerLeftDeltaLength
		*/
		public static final int ShadowContainer_containerLeftDeltaLength = 2;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerRightDeltaLength}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerRightDeltaLength
		*/
		public static final int ShadowContainer_containerRightDeltaLength = 3;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerShadowColor}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerShadowColor
		*/
		public static final int ShadowContainer_containerShadowColor = 4;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerShadowRadius}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerShadowRadius
		*/
		public static final int ShadowContainer_containerShadowRadius = 5;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#containerTopDeltaLength}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:containerTopDeltaLength
		*/
		public static final int ShadowContainer_containerTopDeltaLength = 6;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#deltaX}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:deltaX
		*/
		public static final int ShadowContainer_deltaX = 7;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#deltaY}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:deltaY
		*/
		public static final int ShadowContainer_deltaY = 8;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#enable}
		  attribute's value can be found in the {@link #ShadowContainer} array.
		  @attr name com.jd.lib.goodstuff:enable
		*/
		public static final int ShadowContainer_enable = 9;
		/** Attributes that can be used with a TagGroup.
		    <p>Includes the following attributes:</p>
		    <table>
		    <colgroup align="left" />
		    <colgroup align="left" />
		    <tr><th>Attribute</th><th>Description</th></tr>
		    <tr><td><code>{@link #TagGroup_atg_backgroundColor com.jd.lib.goodstuff:atg_backgroundColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_borderColor com.jd.lib.goodstuff:atg_borderColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_borderStrokeWidth com.jd.lib.goodstuff:atg_borderStrokeWidth}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_checkedBackgroundColor com.jd.lib.goodstuff:atg_checkedBackgroundColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_checkedBorderColor com.jd.lib.goodstuff:atg_checkedBorderColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_checkedMarkerColor com.jd.lib.goodstuff:atg_checkedMarkerColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_checkedTextColor com.jd.lib.goodstuff:atg_checkedTextColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_dashBorderColor com.jd.lib.goodstuff:atg_dashBorderColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_horizontalPadding com.jd.lib.goodstuff:atg_horizontalPadding}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_horizontalSpacing com.jd.lib.goodstuff:atg_horizontalSpacing}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_inputHint com.jd.lib.goodstuff:atg_inputHint}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_inputHintColor com.jd.lib.goodstuff:atg_inputHintColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_inputTextColor com.jd.lib.goodstuff:atg_inputTextColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_isAppendMode com.jd.lib.goodstuff:atg_isAppendMode}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_pressedBackgroundColor com.jd.lib.goodstuff:atg_pressedBackgroundColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_textColor com.jd.lib.goodstuff:atg_textColor}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_textSize com.jd.lib.goodstuff:atg_textSize}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_verticalPadding com.jd.lib.goodstuff:atg_verticalPadding}</code></td><td></td></tr>
		    <tr><td><code>{@link #TagGroup_atg_verticalSpacing com.jd.lib.goodstuff:atg_verticalSpacing}</code></td><td></td></tr>
		    </table>
		    @see #TagGroup_atg_backgroundColor
		    @see #TagGroup_atg_borderColor
		    @see #TagGroup_atg_borderStrokeWidth
		    @see #TagGroup_atg_checkedBackgroundColor
		    @see #TagGroup_atg_checkedBorderColor
		    @see #TagGroup_atg_checkedMarkerColor
		    @see #TagGroup_atg_checkedTextColor
		    @see #TagGroup_atg_dashBorderColor
		    @see #TagGroup_atg_horizontalPadding
		    @see #TagGroup_atg_horizontalSpacing
		    @see #TagGroup_atg_inputHint
		    @see #TagGroup_atg_inputHintColor
		    @see #TagGroup_atg_inputTextColor
		    @see #TagGroup_atg_isAppendMode
		    @see #TagGroup_atg_pressedBackgroundColor
		    @see #TagGroup_atg_textColor
		    @see #TagGroup_atg_textSize
		    @see #TagGroup_atg_verticalPadding
		    @see #TagGroup_atg_verticalSpacing
		 */
		public static final int[] TagGroup = {
					0x41020000, 0x41020001, 0x41020002, 0x41020003,
					0x41020004, 0x41020005, 0x41020006, 0x41020007,
					0x41020008, 0x41020009, 0x4102000a, 0x4102000b,
					0x4102000c, 0x4102000d, 0x4102000e, 0x4102000f,
					0x41020010, 0x41020011, 0x41020012
				};
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_backgroundColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_backgroundColor
		*/
		public static final int TagGroup_atg_backgroundColor = 0;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_borderColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_borderColor
		*/
		public static final int TagGroup_atg_borderColor = 1;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_borderStrokeWidth}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_borderStrokeWidth
		*/
		public static final int TagGroup_atg_borderStrokeWidth = 2;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_checkedBackgroundColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_checkedBackgroundColor
		*/
		public static final int TagGroup_atg_checkedBackgroundColor = 3;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_checkedBorderColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_checkedBorderColor
		*/
		public static final int TagGroup_atg_checkedBorderColor = 4;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_checkedMarkerColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_checkedMarkerColor
		*/
		public static final int TagGroup_atg_checkedMarkerColor = 5;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_checkedTextColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_checkedTextColor
		*/
		public static final int TagGroup_atg_checkedTextColor = 6;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_dashBorderColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_dashBorderColor
		*/
		public static final int TagGroup_atg_dashBorderColor = 7;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_horizontalPadding}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_horizontalPadding
		*/
		public static final int TagGroup_atg_horizontalPadding = 8;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_horizontalSpacing}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_horizontalSpacing
		*/
		public static final int TagGroup_atg_horizontalSpacing = 9;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_inputHint}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_inputHint
		*/
		public static final int TagGroup_atg_inputHint = 10;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_inputHintColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_inputHintColor
		*/
		public static final int TagGroup_atg_inputHintColor = 11;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_inputTextColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_inputTextColor
		*/
		public static final int TagGroup_atg_inputTextColor = 12;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_isAppendMode}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_isAppendMode
		*/
		public static final int TagGroup_atg_isAppendMode = 13;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_pressedBackgroundColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_pressedBackgroundColor
		*/
		public static final int TagGroup_atg_pressedBackgroundColor = 14;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_textColor}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_textColor
		*/
		public static final int TagGroup_atg_textColor = 15;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_textSize}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_textSize
		*/
		public static final int TagGroup_atg_textSize = 16;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_verticalPadding}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_verticalPadding
		*/
		public static final int TagGroup_atg_verticalPadding = 17;
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#atg_verticalSpacing}
		  attribute's value can be found in the {@link #TagGroup} array.
		  @attr name com.jd.lib.goodstuff:atg_verticalSpacing
		*/
		public static final int TagGroup_atg_verticalSpacing = 18;
		/** Attributes that can be used with a Themes.
		    <p>Includes the following attributes:</p>
		    <table>
		    <colgroup align="left" />
		    <colgroup align="left" />
		    <tr><th>Attribute</th><th>Description</th></tr>
		    <tr><td><code>{@link #Themes_tagGroupStyle com.jd.lib.goodstuff:tagGroupStyle}</code></td><td></td></tr>
		    </table>
		    @see #Themes_tagGroupStyle
		 */
		public static final int[] Themes = {
					0x41020025
				};
		/**
		  <p>This symbol is the offset where the {@link com.jd.lib.goodstuff.R.attr#tagGroupStyle}
		  attribute's value can be found in the {@link #Themes} array.
		  @attr name com.jd.lib.goodstuff:tagGroupStyle
		*/
		public static final int Themes_tagGroupStyle = 0;
	}
}
