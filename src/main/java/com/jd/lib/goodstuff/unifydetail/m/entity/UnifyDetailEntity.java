/*
 * Turns a raw detail response, whose floors arrive as one JSON array string, into an ordered list
 * of display floor entities. convert parses each top-level floor and passes it to addItem, which
 * either stores header data on config.head or appends entities to list. The main article floor is
 * split into content items by addContentItem, and addContentSpace puts ContentSectionDiv spacers
 * between them based on preType, the type of the previous spaced item. Type "36" items collect in
 * a MaterialModel whose short list is spliced into the list after all floors are parsed. Parsing
 * also writes static state on UnifyDetailConstant (author id, no-background flag) and reads its
 * template id, and the instance fields carry state between items, so items must be handled in
 * document order.
 */
package com.jd.lib.goodstuff.unifydetail.m.entity;

import android.text.TextUtils;
import android.util.Log;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.goodstuff.unifydetail.common.floor.FloorAppearanceMapper;
import com.jd.lib.goodstuff.unifydetail.m.UnifyDetailConstant;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.ContentSectionDiv;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Gif;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Image;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Introduction;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.ItemTitle;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.ListBaseContentItem;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Match;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.MjxCarouselEntity;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.OrderTitle;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Products;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Summary;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Text;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.TopOffsetEntity;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.Video;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.content.WorthBuy;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.Author;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.AuthorTop;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.Back;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.CookingStepItem;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.MatchBuy;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.MaterialItem;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.NewGoodsItem;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.OtherSectionDiv;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.RecommendSkus;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.SimilarArticles;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.Tags;
import com.jd.lib.goodstuff.unifydetail.m.entity.list.other.TitleTop;
import com.weltetia.common.widget.custom.pageload.entity.IFloorEntity;

import java.util.ArrayList;
import java.util.List;

public class UnifyDetailEntity {
    public static final String TAG = "UnifyDetailEntity";
    public String contentId;
    /**
     * Floors in display order; convert builds it in parse order and may later insert material
     * items and a leading top offset.
     */
    public List<IFloorEntity> list;
    public UnifyConfigEntity config;
    /**
     * Replaced each time an "articleDetailFloor_1" floor is parsed.
     */
    public ArrayList<String> imgList;
    /**
     * Stays null unless a type "36" content item appears; handleMaterialItem creates it on first
     * use.
     */
    public MaterialModel materialModel;
    /**
     * Type of the last item passed to addContentSpace; while it is empty, default-type items get
     * no spacer, so the first content item has none before it.
     */
    private String preType = "";
    /**
     * Latest non-text ("1") content type seen; while it is "31", following text items are dropped.
     */
    private String fatherType = "";
    /**
     * Copied from the main article floor onto every Image and Gif item built after it.
     */
    private boolean imgClick;

    // 用户标签相关
    public String pin;
    public String unionId;

    /**
     * Dereferences dataT.result and result.config without checks, so both must be non-null;
     * config.head must also be set when a titleFloor_1 or authorDetailFloor_1 floor is present.
     */
    public static UnifyDetailEntity convert(UnifyDetailTempEntity dataT) {
        UnifyDetailEntity data = new UnifyDetailEntity();
        data.contentId = dataT.result.contentId;
        data.config = dataT.result.config;
        data.pin = dataT.result.pin;
        data.unionId = dataT.result.unionId;

        data.list = new ArrayList<>();
        // A null or empty array leaves list empty; null elements are skipped below.
        JDJSONArray objs = JDJSON.parseArray(dataT.result.list);
        if (objs != null && objs.size() > 0) {
            for (int i = 0; i < objs.size(); i++) {
                JDJSONObject obj = objs.getJSONObject(i);
                if (obj == null) continue;
                addItem(obj, data);
            }
            // Splicing waits until all floors are parsed so that mListPos, taken when the first
            // material item appeared, still marks where the material block belongs; minList is
            // inserted there and later entities shift right.
            if (data.materialModel != null) {
                data.materialModel.initBottom();
                data.list.addAll(data.materialModel.mListPos, data.materialModel.minList);
            }
        }
        // Unless the first floor's mapped appearance is in the case list, a TopOffsetEntity is put
        // at index 0, pushing every other entity down by one; for example, a first floor mapping
        // to "backFloor_3" gets no offset.
        if (!data.list.isEmpty()) {
            int firstEntityType = data.list.get(0).getFloorType();
            switch (FloorAppearanceMapper.INSTANCE.toAppearance(firstEntityType)) {
                case "picListFloor_1":
                case "14":
                case "7":
                case "9":
                case "2":
                case "101":
                case "backFloor_1":
                case "backFloor_2":
                case "backFloor_3":
                    break;
                default:
                    TopOffsetEntity topOffsetEntity = new TopOffsetEntity();
                    topOffsetEntity.type = "TYPE_PAGE_TOP_OFFSET";
                    data.list.add(0, topOffsetEntity);
            }
        }
        // sNoBg is static, so each conversion overwrites it and the most recent one decides it for
        // all readers.
        if (data.config.bg == null) {
            UnifyDetailConstant.sNoBg = true;
        } else {
            UnifyDetailConstant.sNoBg = false;
        }
        return data;
    }

    /**
     * Dispatches on floorAppearance; appearances not listed are ignored. titleFloor_1 and
     * authorDetailFloor_1 fill config.head instead of adding to list.
     */
    private static void addItem(JDJSONObject obj, UnifyDetailEntity data) {
        switch (obj.optString("floorAppearance")) {
            case "titleFloor_1":
                TitleTop titleTop = obj.toJavaObject(TitleTop.class);
                data.config.head.titleTop = titleTop;
                break;

            case "titleFloor_2":
                TitleTop titleTopBottom = obj.toJavaObject(TitleTop.class);
                // Records the index the title takes at the moment it is appended.
                titleTopBottom.listPosition = data.list.size();
                data.list.add(titleTopBottom);
                break;

            case "articleDetailFloor_1": // 主内容
                data.imgList = (ArrayList<String>) JDJSON.parseArray(obj.optString("imgList"), String.class);
                data.imgClick = obj.optBoolean("imgClick");
                JDJSONArray itemArray = obj.getJSONArray("description");
                // An empty or missing description ends processing of this floor, with the same
                // effect as break.
                if (itemArray == null || itemArray.size() == 0) return;
                for (int index = 0; index < itemArray.size(); index++) {
                    JDJSONObject itemObj = itemArray.getJSONObject(index);
                    if (itemObj == null) continue;
                    addContentItem(itemObj, data);
                }
                break;

            case "authorDetailFloor_1": // 作者头部
                AuthorTop authorTop = obj.toJavaObject(AuthorTop.class);
                data.config.head.authorTop = authorTop;
                // Each author floor overwrites UnifyDetailConstant.sAuthorId, so the last author floor
                // parsed wins.
                saveAuthorId(authorTop.authorId);
                break;

            case "authorDetailFloor_2": //作者头像
                Author author = obj.toJavaObject(Author.class);
                data.list.add(author);
                saveAuthorId(author.authorId);
                break;

            case "authorDetailFloor_3": // 作者领域达人
                Author author1 = obj.toJavaObject(Author.class);
                data.list.add(author1);
                saveAuthorId(author1.authorId);
                break;

            case "authorDetailFloor_4": // 作者头部放大封面后的白色区域
                Author author2 = obj.toJavaObject(Author.class);
                data.list.add(author2);
                saveAuthorId(author2.authorId);
                break;

            case "backFloor_1":
            case "backFloor_2": // 渐变遮罩
            case "backFloor_3": // 头图
                Back back = obj.toJavaObject(Back.class);
                data.list.add(back);
                break;

            case "tagFloor_1": // 内标签
                Tags tags = obj.toJavaObject(Tags.class);
                data.list.add(tags);
                break;

            case "spaceFloor_1": // 间隔
                OtherSectionDiv otherSectionDiv = obj.toJavaObject(OtherSectionDiv.class);
                data.list.add(otherSectionDiv);
                break;

            // For "similarArticleFloor_5", one spacer is added, then each article becomes its own
            // list entry and only the first has hasTitle set; e.g. three articles give a spacer
            // plus three entries. Other appearances collect articles into one SimilarArticles
            // wrapper.
            case "similarArticleFloor_1":  // 相关推荐 楼
            case "similarArticleFloor_2":  // 相关推荐 近期内容、本季推荐 楼
            case "similarArticleFloor_3":  // 相关推荐 近期内容、本季推荐 楼
            case "similarArticleFloor_4":  // 相关推荐 近期内容、本季推荐 楼
            case "similarArticleFloor_5":  // 今日推荐 楼
                JDJSONArray relatedArticle = obj.getJSONArray("similarArticle");
                if (relatedArticle == null || relatedArticle.size() == 0) break;
                SimilarArticles similarArticles = new SimilarArticles();
                similarArticles.floorAppearance = obj.optString("floorAppearance");
                similarArticles.title = obj.optString("title");
                if (TextUtils.equals(obj.optString("floorAppearance"), "similarArticleFloor_5")) {
                    data.list.add(new OtherSectionDiv("#f0f0f0", 10));
                }

                for (int index = 0; index < relatedArticle.size(); index++) {
                    JDJSONObject itemObject = relatedArticle.getJSONObject(index);
                    if (itemObject == null) continue;
                    if (TextUtils.equals(obj.optString("floorAppearance"), "similarArticleFloor_5")) {
                        com.jd.lib.goodstuff.unifydetail.m.entity.list.other.SimilarArticle similarArticle = itemObject.toJavaObject(com.jd.lib.goodstuff.unifydetail.m.entity.list.other.SimilarArticle.class);
                        if (similarArticle != null) {
                            similarArticle.floorAppearance = obj.optString("floorAppearance");
                            if (index == 0) {
                                similarArticle.hasTitle = true;
                            } else {
                                similarArticle.hasTitle = false;
                            }
                        }
                        data.list.add(similarArticle);
                    } else {
                        similarArticles.similarArticle.add(itemObject.toJavaObject(SimilarArticles.SimilarArticle.class));
                    }
                }

                // The wrapper is added only when it holds articles, preceded by a height-10 spacer
                // except for "similarArticleFloor_4".
                if (TextUtils.equals(obj.optString("floorAppearance"), "similarArticleFloor_5")) {
                    break;
                } else if (similarArticles.similarArticle == null || similarArticles.similarArticle.size() <= 0) {
                    break;
                } else {
                    if (!TextUtils.equals(obj.optString("floorAppearance"), "similarArticleFloor_4")) {
                        data.list.add(new OtherSectionDiv("#f0f0f0", 10));
                    }
                    data.list.add(similarArticles);
                }
                break;

            case "recommendSkuFloor_1":  // 买TA推荐的好物 楼
            case "recommendSkuFloor_2":  // 作者版：小编推荐  楼
            case "recommendSkuFloor_3":  // 红人版：小编推荐  楼
                // A missing or empty array skips the floor; otherwise a spacer is always added
                // before the wrapper, even if every element was null.
                JDJSONArray recommendSkuFloor = obj.getJSONArray("recommendSkus");
                if (recommendSkuFloor == null || recommendSkuFloor.size() == 0) break;
                RecommendSkus recommendSkus = new RecommendSkus();
                recommendSkus.floorAppearance = obj.optString("floorAppearance");
                recommendSkus.title = obj.optString("title");
                for (int skuIndex = 0; skuIndex < recommendSkuFloor.size(); skuIndex++) {
                    JDJSONObject itemObject = recommendSkuFloor.getJSONObject(skuIndex);
                    if (itemObject == null) continue;
                    RecommendSkus.RecommendSku recommendSku = itemObject.toJavaObject(RecommendSkus.RecommendSku.class);
                    recommendSkus.recommendSkus.add(recommendSku);
                }
                data.list.add(new OtherSectionDiv("#f0f0f0", 10));
                data.list.add(recommendSkus);
                break;
            case "picListFloor_1": // 搭配套购楼层
                MatchBuy matchBuy = obj.toJavaObject(MatchBuy.class);
                data.list.add(matchBuy);
                break;
        }
    }

    /**
     * Conversion errors are caught and printed; the product is added, after its spacer, only when
     * its content list has a non-null first element.
     */
    private static void getSkuList(JDJSONObject obj, UnifyDetailEntity data) {
        boolean isNotEmpty = false;
        Products product = null;
        try {
            product = obj.toJavaObject(Products.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (product == null || product.content == null || product.content.size() <= 0
                || product.content.get(0) == null) {
            isNotEmpty = false;
        } else {
            isNotEmpty = true;
        }

        if (isNotEmpty) {
            addContentSpace(data, product);
            data.list.add(product);
        }
    }

    /**
     * Static, so the value is shared beyond this entity and the last author floor parsed wins.
     */
    private static void saveAuthorId(String authorId) {
        UnifyDetailConstant.sAuthorId = authorId;
    }

    /**
     * fatherType is updated before the switch, even for unknown types; e.g. the sequence 31, 1, 1,
     * 2 drops both texts, and the "2" then resets fatherType.
     */
    private static void addContentItem(JDJSONObject itemObj, UnifyDetailEntity data) {
        String itemType = itemObj.optString("type");
        if (!TextUtils.equals(itemType, "1")) {
            data.fatherType = itemType;
        }
        if (TextUtils.equals(itemType, "1") && TextUtils.equals(data.fatherType, "31")) {
            return;
        }
        switch (itemType) {
            case "1":
                // 描述文字
                Text text = itemObj.toJavaObject(Text.class);
                // Empty text adds nothing, not even a spacer.
                if (text != null && !TextUtils.isEmpty(text.content)) {
                    // Order matters: the text's spacer comes first, then the optional cooking
                    // header, then the text itself.
                    addContentSpace(data, text);
                    addCookingStepItemHeader(data, text);
                    data.list.add(text);
                }
                break;

            case "2":
                // 图片
                Image image = itemObj.toJavaObject(Image.class);
                image.imgClick = data.imgClick;
                addContentSpace(data, image);
                data.list.add(image);
                break;

            // All four product types go through getSkuList, which adds a spacer only when the
            // product is non-empty.
            case "3":
            case "5":
            case "25":
            case "100":
                //商品卡片
                getSkuList(itemObj, data);
                break;

            case "7":
                // 视频
                Video video = itemObj.toJavaObject(Video.class);
                addContentSpace(data, video);
                data.list.add(video);
                break;

            case "9":
                // GIF
                Gif gif = itemObj.toJavaObject(Gif.class);
                gif.imgClick = data.imgClick;
                addContentSpace(data, gif);
                data.list.add(gif);
                break;

            case "11":
                // 有序标题
                OrderTitle orderTitle = itemObj.toJavaObject(OrderTitle.class);
                if (orderTitle != null && orderTitle.content != null) {
                    addContentSpace(data, orderTitle);
                    data.list.add(orderTitle);
                }
                break;

            case "14":
                // 搭配套购
                Match match = itemObj.toJavaObject(Match.class);
                if (match != null && match.content != null) {
                    addContentSpace(data, match);
                    data.list.add(match);
                }
                break;

            case "21":
                //段落置灰
                Introduction introduction = itemObj.toJavaObject(Introduction.class);
                if (introduction != null && introduction.content != null) {
                    addContentSpace(data, introduction);
                    data.list.add(introduction);
                }
                break;

            case "31":
                //新增好物(评分)
                NewGoodsItem newGoodsItem = itemObj.toJavaObject(NewGoodsItem.class);
                // Added without a spacer, and only when its content is non-empty.
                if (newGoodsItem != null && newGoodsItem.content != null && !newGoodsItem.content.isEmpty()) {
                    data.list.add(newGoodsItem);
                }
                break;
            // Routed to the material model; these items are not appended here but spliced in by
            // convert.
            case "36":
                handleMaterialItem(itemType, data, itemObj);
                break;

            case "29":
                MjxCarouselEntity mjxCarouselEntity = itemObj.toJavaObject(MjxCarouselEntity.class);
                // Like type "31", added without a spacer and only when content is non-empty.
                if (mjxCarouselEntity != null && mjxCarouselEntity.content != null && !mjxCarouselEntity.content.isEmpty()) {
                    data.list.add(mjxCarouselEntity);
                }
                break;

            case "101":
                // 值得买
                WorthBuy worthBuy = itemObj.toJavaObject(WorthBuy.class);
                // Added directly, with no spacer.
                data.list.add(worthBuy);
                break;

            case "102":
                //图文导读
                Summary summary = itemObj.toJavaObject(Summary.class);
                // Added without a spacer, only when its content text is non-empty.
                if (summary != null && !TextUtils.isEmpty(summary.content)) {
                    data.list.add(summary);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 烹饪模板下，若列表中尚无文字内容，则在首个文字内容前添加 “烹饪步骤” 标题
     */
    private static void addCookingStepItemHeader(UnifyDetailEntity data, ListBaseContentItem contentItem) {
        // Returns without change for a null item.
        if (contentItem == null) {
            return;
        }

        boolean hasTextType = false;
        // Scans the whole list for an earlier text item, once for each text item added.
        for (int i = 0; i < data.list.size(); i++) {
            IFloorEntity floorEntity = data.list.get(i);
            if (floorEntity instanceof ListBaseContentItem) {
                boolean isTextType = TextUtils.equals("1", ((ListBaseContentItem)floorEntity).type);
                if (isTextType) {
                    hasTextType = true;
                    break;
                }
            }
        }

        Log.e(TAG, "addCookingStepItemHeader: hasTextType = " + hasTextType+", contentItem.type = " + contentItem.type +", UnifyDetailConstant.sTemplateId = " + UnifyDetailConstant.sTemplateId);
        // 是烹饪步骤内容，且没有文字内容
        if (TextUtils.equals(contentItem.type, "1") &&
                TextUtils.equals("11", UnifyDetailConstant.sTemplateId) &&  !hasTextType) {
            ItemTitle title = new ItemTitle();
            title.title = "烹饪步骤";
            addContentSpace(data, title);
            data.list.add(title);
        }
    }

    /**
     * Spacer height depends on the item type and preType: types 2, 9, 3, 14, 11 and 21 get 20
     * after the same type, otherwise 48 (image after image gives 20, image after text gives 48).
     * Types 5 and 100 count as one group, so 100 after 5 gives 20. Types 25 and 31 get 10 when
     * repeated, otherwise 48. Any other type gets 48 unless preType is still empty.
     */
    private static void addContentSpace(UnifyDetailEntity data, ListBaseContentItem item) {
        if (item == null) {
            return;
        }
        // A null type would make this String switch throw NullPointerException.
        switch (item.type) {
            case "2":
            case "9":
            case "3":
            case "14":
            case "11":
            case "21":
                if (TextUtils.equals(data.preType, item.type)) {
                    data.list.add(new ContentSectionDiv(20));
                } else {
                    data.list.add(new ContentSectionDiv(48));
                }
                break;
            case "5":
            case "100":
                if (!"5".equals(data.preType) && !"100".equals(data.preType)) {
                    data.list.add(new ContentSectionDiv(48));
                } else {
                    data.list.add(new ContentSectionDiv(20));
                }
                break;
            case "25":
                if ("25".equals(data.preType)) {
                    data.list.add(new ContentSectionDiv(10));
                } else {
                    data.list.add(new ContentSectionDiv(48));
                }
                break;
            case "31":
                if ("31".equals(data.preType)) {
                    data.list.add(new ContentSectionDiv(10));
                } else {
                    data.list.add(new ContentSectionDiv(48));
                }
                break;
            default:
                if (!TextUtils.isEmpty(data.preType)) {
                    data.list.add(new ContentSectionDiv(48));
                }
                break;
        }
        // preType is updated for every spaced item, including default types, so the next call
        // compares against this item.
        data.preType = item.type;
    }

    /**
     * Marks runs of "item_type_step" items: position is the list index at add time, the first step
     * in a run gets isFirst, and a non-step item after a step sets isLast on that step. For
     * example, step, step, other leaves the first step isFirst and the second isLast. On an empty
     * list, only a step item is handled.
     */
    private static void handleCookingItem(String itemType, UnifyDetailEntity data, JDJSONObject itemObj) {
        if (data.list.isEmpty()) {
            if (TextUtils.equals(itemType, "item_type_step")) {
                CookingStepItem cookingStep = itemObj.toJavaObject(CookingStepItem.class);
                if (cookingStep != null) {
                    cookingStep.position = data.list.size();
                    cookingStep.isFirst = true;
                    data.list.add(cookingStep);
                }
            }
        } else {
            // 如果当前不是烹饪步骤，但上一个是步骤，则将上一个步骤的 isLast 改为 true ;
            if (!TextUtils.equals(itemType, "item_type_step")) {
                if (data.list.get(data.list.size() - 1) instanceof CookingStepItem) {
                    CookingStepItem lastCookingStepItem = (CookingStepItem) data.list.get(data.list.size() - 1);
                    lastCookingStepItem.isLast = true;
                }
                return;
            }

            // 当前是步骤，上一个不是步骤时标记为首个步骤
            CookingStepItem cookingStep = itemObj.toJavaObject(CookingStepItem.class);
            if (cookingStep != null) {
                cookingStep.position = data.list.size();
                if (!(data.list.get(data.list.size() - 1) instanceof CookingStepItem)) {
                    cookingStep.isFirst = true;
                }  else {
                    cookingStep.isFirst = false;
                }
                data.list.add(cookingStep);
            }
        }
    }

    private static void handleMaterialItem(String itemType, UnifyDetailEntity data, JDJSONObject itemObj) {
        if (TextUtils.equals(itemType, "36")) {
            if (data.list == null) {
                return;
            }
            // On the first material item, a spacer is added via addContentSpace and mListPos is
            // taken after it, so the spliced material block lands right after that spacer.
            if (data.materialModel == null) {
                data.materialModel = new MaterialModel();
                ContentSectionDiv contentSectionDiv = new ContentSectionDiv();
                addContentSpace(data, contentSectionDiv);
                data.materialModel.mListPos = data.list.size();
            }

            Products product = itemObj.toJavaObject(Products.class);
            if (product.content == null || product.content.isEmpty()) {
                return;
            }
            for (int i = 0; i < product.content.size(); i++) {
                Products.Product child = product.content.get(i);
                MaterialItem item = new MaterialItem();
                item.content = child;
                // Every product goes into maxList and only the first five into minList; goodsPos
                // ends as the maxList index, which matches the minList index for those first five.
                // E.g. seven products give minList indices 0 to 4 and maxList 0 to 6.
                if (data.materialModel.minList.size() < 5) {
                    data.materialModel.minList.add(item);
                    item.goodsPos = data.materialModel.minList.size() - 1;
                }
                data.materialModel.maxList.add(item);
                item.goodsPos = data.materialModel.maxList.size() - 1;
            }

        }
    }
}
