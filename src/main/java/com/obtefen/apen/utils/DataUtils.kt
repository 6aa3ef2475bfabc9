/*
 * Holds fixed lookup tables that map English codes to Chinese display strings, and turns codes and
 * notifications into text for the UI. Each table sits in a private map on this singleton. Its
 * public getter fills it by calling the matching init function, but only while the map is empty.
 * getCategoryText resolves a code by trying the category table, then the department table, then
 * two literal codes, then category data from PreferenceLogic. getNotificationTitle builds a
 * SpannableString for each notification type and uses getCategoryText plus the colour table to
 * tint the category name in new-post titles.
 */
package com.obtefen.apen.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray

import com.obtefen.apen.ApenApplication
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.NotificationType
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.Category
import com.obtefen.apen.model.api.data.Noti

/**
 * A Kotlin object, so there is one instance per process, created on first access; every map below
 * starts empty and is filled lazily through its getter.
 */
object DataUtils {
    /**
     * Insertion-ordered, so iterating hospitals yields entries in the order initHospitals writes
     * them, ending with LMD and Other.
     */
    private val mHospitalMaps = LinkedHashMap<String,String>()
    /**
     * Insertion-ordered like the hospital map, so Other stays last when the list is iterated.
     */
    private val mSchoolMaps = LinkedHashMap<String,String>()
    /**
     * Ordered map of department codes; it is also consulted as a fallback by getCategoryText.
     */
    private val mDepartmentMaps = LinkedHashMap<String,String>()

    /**
     * Ordered map of level code to display title; it holds three entries once filled.
     */
    private val mLevelPositions = LinkedHashMap<String,String>()
    private val mCategoryMaps = LinkedHashMap<String,String>()
    /**
     * Plain HashMap: it is read only by key, so no iteration order is kept.
     */
    private val mCategoryDescMaps= HashMap<String,String>()
    /**
     * Maps a category code to a drawable name held as text, not as an integer resource id.
     */
    private val mCategoryImgMaps= HashMap<String,String>()
    /**
     * Maps a category code to a #RRGGBB string that getNotificationTitle hands to
     * Color.parseColor.
     */
    private val mCategoryColorMaps= HashMap<String,String>()
    private val mGenderMaps= HashMap<String,String>()
    /**
     * Int-keyed names, filled with keys 0 through 147.
     */
    private val mRandomUserNames = SparseArray<String>()
    /**
     * Read-only empty list; categoryData checks it before falling back to PreferenceLogic.
     */
    private val mCategories : List<Category> = listOf()
    /**
     * Returns the backing map itself, so changes a caller makes persist for all later readers. The
     * size check runs on every read, so a map a caller has emptied is refilled on the next read.
     */
    val hospitals: LinkedHashMap<String,String>
        get() {
            if (mHospitalMaps.size < 1){
                initHospitals()
            }
            return mHospitalMaps
        }

    /**
     * Same lazy pattern as hospitals: the map is filled once while empty, and the same shared map
     * is handed out after that.
     */
    val schools:LinkedHashMap<String,String>
        get() {
            if (mSchoolMaps.size < 1){
                initSchools()
            }
            return mSchoolMaps
        }

    /**
     * getCategoryText reads this only after a miss in the category table, so the first such lookup
     * is what fills this map.
     */
    val departments:LinkedHashMap<String,String>
        get() {
            if (mDepartmentMaps.size < 1){
                initDepartments()
            }
            return mDepartmentMaps
        }

    /**
     * getCategoryText checks this table first, so a code present here wins over the same code in
     * departments.
     */
    val categories:LinkedHashMap<String,String>
        get() {
            if (mCategoryMaps.size < 1 ){
                initCategories()
            }
            return mCategoryMaps
        }

    /**
     * Only codes written in initCategoryDescs have a description; any other key reads as null.
     */
    val categoryDescs:HashMap<String,String>
        get() {
            if (mCategoryDescMaps.size < 1 ){
                initCategoryDescs()
            }
            return mCategoryDescMaps
        }

    /**
     * Covers ten codes. Business, Recruit, Trade and Dating have no entry, so lookups for them
     * give null.
     */
    val categoryImgs:HashMap<String,String>
        get() {
            if (mCategoryImgMaps.size < 1 ){
                initCategoryImgs()
            }
            return mCategoryImgMaps
        }

    /**
     * getNotificationTitle tests containsKey here before parsing, so codes outside this table
     * leave the category text uncoloured.
     */
    val categoryColors:HashMap<String,String>
        get() {
            if (mCategoryColorMaps.size < 1 ){
                initCategoryColors()
            }
            return mCategoryColorMaps
        }

    val levelPositions: LinkedHashMap<String,String>
        get() {
            if (mLevelPositions.size < 1 ){
                initLevelPositions()
            }
            return mLevelPositions
        }

    val genders: HashMap<String,String>
        get() {
            if (mGenderMaps.size < 1 ){
                initGenders()
            }
            return mGenderMaps
        }

    /**
     * SparseArray has no isEmpty, so size() is compared instead; the same shared instance is
     * returned on every call.
     */
    val randomName: SparseArray<String>
        get() {
            if (mRandomUserNames.size() < 1 ){
                initRandomName()
            }
            return mRandomUserNames
        }

    /**
     * Unlike the other getters, this one caches nothing. Whenever mCategories is empty it reads
     * PreferenceLogic.getInstance().categories on that call, so the result reflects whatever
     * PreferenceLogic holds at that moment.
     */
    val categoryData :List<Category>
        get() {
            if (mCategories.isEmpty()){
                return PreferenceLogic.getInstance().categories
            }
            return mCategories
        }

    /**
     * Each assignment appends one key in order. Keys are compared exactly, including apostrophes,
     * hyphens and commas, so a caller must pass the identical string to find a display name.
     */
    private fun initHospitals(){
        mHospitalMaps["National_Taiwan_University_Hospital"] = "國立臺灣大學醫學院附設醫院"
        mHospitalMaps["National_Taiwan_University_Children’s_Hospital"] = "臺大醫院兒童醫院"
        mHospitalMaps["National_Taiwan_University_Hospital_Beihu_Branch"] = "臺大醫院北護分院"
        mHospitalMaps["National_Taiwan_University_Hospital_Jinshan_Branch"] = "臺大醫院金山分院"
        mHospitalMaps["National_Taiwan_University_Hospital_Hsinchu_Branch"] = "臺大醫院新竹分院"
        mHospitalMaps["National_Taiwan_University_Hospital_Chutung_Branch"] = "臺大醫院竹東分院"
        mHospitalMaps["National_Taiwan_University_Hospital_Yunlin_Branch"] = "臺大醫院雲林分院"
        mHospitalMaps["Chang_Gung_Memorial_Hospital"] = "長庚紀念醫院"
        mHospitalMaps["Keelung_Chang_Gung_Memorial_Hospital"] = "基隆長庚紀念醫院"
        mHospitalMaps["Taipei_Chang_Gung_Memorial_Hospital"] = "臺北長庚紀念醫院"
        mHospitalMaps["Linkou_Chang_Gung_Memorial_Hospital"] = "林口長庚紀念醫院"
        mHospitalMaps["Taoyuan_Chang_Gung_Memorial_Hospital"] = "桃園長庚紀念醫院"
        mHospitalMaps["Yunlin_Chang_Gung_Memorial_Hospital"] = "雲林長庚紀念醫院"
        mHospitalMaps["Chiayi_Chang_Gung_Memorial_Hospital"] = "嘉義長庚紀念醫院"
        mHospitalMaps["Kaohsiung_Chang_Gung_Memorial_Hospital"] = "高雄長庚紀念醫院"
        mHospitalMaps["Mackay_Memorial_Hospital"] = "馬偕紀念醫院"
        mHospitalMaps["Mackay_Memorial_Hospital_Danshui_Branch"] = "淡水馬偕紀念醫院"
        mHospitalMaps["Mackay_Memorial_Hospital_Taipei_Branch"] = "台北馬偕紀念醫院"
        mHospitalMaps["Mackay_Memorial_Hospital_Hsinchu_Branch"] = "新竹馬偕紀念醫院"
        mHospitalMaps["Mackay_Memorial_Hospital_Taitung_Branch"] = "台東馬偕紀念醫院"
        mHospitalMaps["Cathay_General_Hospital"] = "國泰綜合醫院"
        mHospitalMaps["Taipei_Cathay_General_Hospital"] = "台北國泰醫院"
        mHospitalMaps["Xizhi_Cathay_General_Hospital"] = "汐止國泰醫院"
        mHospitalMaps["Hsinchu_Cathay_General_Hospital"] = "新竹國泰醫院"
        mHospitalMaps["Buddhist_Tzu_Chi_Hospital"] = "佛教慈濟綜合醫院"
        mHospitalMaps["Taipei_Tzu_Chi_Hospital"] = "台北慈濟醫院"
        mHospitalMaps["Taichung_Tzu_Chi_Hospital"] = "台中慈濟醫院"
        mHospitalMaps["Daling_Tzu_Chi_Hospital"] = "大林慈濟醫院"
        mHospitalMaps["Hualien_Tzu_Chi_Hospital"] = "花蓮慈濟醫院"
        mHospitalMaps["Guanshan_Tzu_Chi_Hospital"] = "關山慈濟醫院"
        mHospitalMaps["Yuli_Tzu_Chi_Hospital"] = "玉里慈濟醫院"
        mHospitalMaps["MOHW"] = "衛生福利部醫院"
        mHospitalMaps["Keelung_Hospital_MOHW"] = "衛生福利部基隆醫院"
        mHospitalMaps["Taipei_Hospital_MOHW"] = "衛生福利部臺北醫院"
        mHospitalMaps["Shuangho_Hospital_MOHW"] = "衛生福利部雙和醫院"
        mHospitalMaps["Taoyuan_General_Hospital_MOHW"] = "衛生福利部桃園醫院"
        mHospitalMaps["Taoyuan_Psychiatric_Center_MOHW"] = "衛生福利部桃園療養院"
        mHospitalMaps["Miaoli_Hospital_MOHW"] = "衛生福利部苗栗醫院"
        mHospitalMaps["Taichung_Hospital,_MOHW"] = "衛生福利部臺中醫院"
        mHospitalMaps["Fongyuan_Hospital_MOHW"] = "衛生福利部豐原醫院"
        mHospitalMaps["Changhua_Hospital_MOHW"] = "衛生福利部彰化醫院"
        mHospitalMaps["Nantou_Hospital_MOHW"] = "衛生福利部南投醫院"
        mHospitalMaps["Chiayi_Hospital_MOHW"] = "衛生福利部嘉義醫院"
        mHospitalMaps["Puzi_Hospital_MOHW"] = "衛生福利部朴子醫院"
        mHospitalMaps["Tainan_Hospital_MOHW"] = "衛生福利部臺南醫院"
        mHospitalMaps["Xinying_Hospital_MOHW"] = "衛生福利部新營醫院"
        mHospitalMaps["Cishan_Hospital_MOHW"] = "衛生福利部旗山醫院"
        mHospitalMaps["Hengchun_Tourism_Hospital_MOHW"] = "衛生福利部恆春旅遊醫院"
        mHospitalMaps["Hualien_Hospital_MOHW"] = "衛生福利部花蓮醫院"
        mHospitalMaps["Yuli_Hospital_MOHW"] = "衛生福利部玉里醫院"
        mHospitalMaps["Taitung_Hospital_MOHW"] = "衛生福利部臺東醫院"
        mHospitalMaps["Jinmen_Hospital_MOHW"] = "衛生福利部金門醫院"
        mHospitalMaps["Penghu_Hospital_MOHW"] = "衛生福利部澎湖醫院"
        mHospitalMaps["Tri_Service_Gerenal_Hospital"] = "三軍總醫院"
        mHospitalMaps["Taipei_Veteran_General_Hospital"] = "臺北榮民總醫院"
        mHospitalMaps["Taipei_City_Hospital"] = "臺北市立聯合醫院"
        mHospitalMaps["New_Taipei_City_Hospital"] = "新北市立聯合醫院"
        mHospitalMaps["Shin_Kong_Memorial_Hospital"] = "新光吳火獅紀念醫院"
        mHospitalMaps["Taipei_Medical_University_Hospital"] = "臺北醫學大學附設醫院"
        mHospitalMaps["Taipei_Municipal_Wangfang_Hospital"] = "臺北市立萬芳醫院"
        mHospitalMaps["Far_Eastern_Memorial_Hospital"] = "亞東紀念醫院"
        mHospitalMaps["Fu-Jen_Catholic_University_Hospital"] = "輔仁大學附設醫院"
        mHospitalMaps["Taiwan_Adventist_Hospital"] = "臺安醫院"
        mHospitalMaps["Taipei_Show_Chwan_Hospital"] = "台北秀傳醫院"
        mHospitalMaps["Koo_Foundation_Sun_Yat-Sen_Cancer_Center"] = "和信治癌中心醫院"
        mHospitalMaps["Cheng_Hsin_Hospital"] = "振興醫院"
        mHospitalMaps["Cardinal_Tien_Hospital"] = "耕莘醫院"
        mHospitalMaps["Yonghe_Cardinal_Tien_Hospital"] = "永和耕莘醫院"
        mHospitalMaps["Landseed_Hospital"] = "壢新醫院"
        mHospitalMaps["Taoyuan_Veterans_General_Hospital"] = "桃園榮民總醫院"
        mHospitalMaps["Taoyuan_Armed_Forces_General_Hospital"] = "國軍桃園總醫院"
        mHospitalMaps["Ten-Chen_Medical_Group"] = "天成醫院"
        mHospitalMaps["Min-Sheng_General_Hospital"] = "敏盛綜合醫院"
        mHospitalMaps["Saint_Paul's_Hospital"] = "聖保祿醫院"
        mHospitalMaps["Hsinchu_Armed_Forces_General_Hospital"] = "國軍新竹醫院"
        mHospitalMaps["Weigong_Memorial_Hospital"] = "為恭紀念醫院"
        mHospitalMaps["Taichung_Armed_Forces_General_Hospital"] = "國軍臺中總醫院"
        mHospitalMaps["Taichung_Veteran_General_Hospital"] = "臺中榮民總醫院"
        mHospitalMaps["Chung_Shan_Medical_University_Hospital"] = "中山醫學大學附設醫院"
        mHospitalMaps["China_Medical_University_Hospital"] = "中國醫藥大學附設醫院"
        mHospitalMaps["Cheng_Ching_Hospital"] = "澄清醫院"
        mHospitalMaps["Kuang_Tien_General_Hospital"] = "光田綜合醫院"
        mHospitalMaps["Tungs'_Taichung_MetroHarbor_Hospital"] = "童綜合醫院"
        mHospitalMaps["Taichung_Jen-Ai_Hospital"] = "台中仁愛醫院"
        mHospitalMaps["Lin_Shin_Hospital"] = "林新醫院"
        mHospitalMaps["Changhua_Christian_Hospital"] = "彰化基督教醫院"
        mHospitalMaps["Show_Chwan_Memorial_Hospital"] = "彰化秀傳紀念醫院"
        mHospitalMaps["Chang_Bing_Show_Chwan_Memorial_Hospital"] = "彰濱秀傳紀念醫院"
        mHospitalMaps["St_Joseph's_Hospital"] = "若瑟醫院"
        mHospitalMaps["Chiayi_Veterans_General_Hospital"] = "嘉義榮民總醫院"
        mHospitalMaps["Chia-Yi_Christian_Hospital"] = "嘉義基督教醫院"
        mHospitalMaps["St_Martin_De_Porres_Hospital"] = "天主教聖馬爾定醫院"
        mHospitalMaps["Chu_Shang_Show_Chwan_Hospital"] = "竹山秀傳醫院"
        mHospitalMaps["National_Cheng_Kung_University_Hospital"] = "國立成功大學醫學院附設醫院"
        mHospitalMaps["Chimei_Hospital"] = "奇美醫院"
        mHospitalMaps["Tainan_Charity_Hospital"] = "台南仁愛醫院"
        mHospitalMaps["Tainan_Municipal_Hospital"] = "台南市立醫院"
        mHospitalMaps["Sin-Lau_Medical_Foundation"] = "新樓醫院"
        mHospitalMaps["Kaohsiung_Veteran_General_Hospital"] = "高雄榮民總醫院"
        mHospitalMaps["Kaohsiung_Medical_University_Memorial_Hospital"] = "高雄醫學大學附設醫院"
        mHospitalMaps["Kaohsiung_Armed_Forces_General_Hospital"] = "國軍高雄總醫院"
        mHospitalMaps["Yuan’s_General_Hospital"] = "阮綜合醫院"
        mHospitalMaps["E-Da_Hospital"] = "義大醫院"
        mHospitalMaps["Kaohsium_City_Hospital"] = "高雄市立聯合醫院"
        mHospitalMaps["Kaohsiung_Municipal_Kai-Syuan_Psychiatric_Hospital"] = "高雄市立凱旋醫院"
        mHospitalMaps["Kaohsiung_Municipal_Siaogang_Hospital"] = "高雄市立小港醫院"
        mHospitalMaps["Kaohsiung_Municipal_Min-sheng_Hospital"] = "高雄市立民生醫院"
        mHospitalMaps["Kaohsiung_Municipal_Gangshan_Hospital"] = "高雄市立岡山醫院"
        mHospitalMaps["Kaohsiung_Municipal_Tatung_Hospital"] = "高雄市立大同醫院"
        mHospitalMaps["Lotung_Poh-Ai_Hospital"] = "羅東博愛醫院"
        mHospitalMaps["Luodong_Saint_Mary’s_Hospital"] = "羅東聖母醫院"
        mHospitalMaps["Mennonite_Christian_Hospital"] = "門諾醫院"
        mHospitalMaps["Hualien_Armed_Forces_General_Hospital"] = "國軍花蓮總醫院"
        // These two catch-all entries are written last, so they stay at the end of the ordered
        // list.
        mHospitalMaps["LMD"] = "基層診所"
        mHospitalMaps["Other"] = "其他"
    }

    /**
     * Thirteen entries, with Other written last to keep it at the end of iteration.
     */
    private fun initSchools(){
        mSchoolMaps["National_Taiwan_University"] = "國立台灣大學"
        mSchoolMaps["National_Yang_Ming_University"] = "國立陽明大學"
        mSchoolMaps["National_Cheng_Kung_University"] = "國立成功大學"
        mSchoolMaps["Chang_Gung_University"] = "長庚大學"
        mSchoolMaps["Taipei_Medical_University"] = "台北醫學大學"
        mSchoolMaps["Kaohsiung_Medical_University"] = "高雄醫學大學"
        mSchoolMaps["National_Defense_Medical_Center"] = "國防醫學院"
        mSchoolMaps["Fu_Jen_Catholic_University"] = "輔仁大學"
        mSchoolMaps["China_Medical_University"] = "中國醫藥大學"
        mSchoolMaps["Chung_Shan_Medical_University"] = "中山醫學大學"
        mSchoolMaps["Tzu_Chi_University"] = "慈濟醫學院"
        mSchoolMaps["Mackay_Medical_College"] = "馬偕醫學院"
        mSchoolMaps["Other"] = "其他"
    }

    /**
     * Maps department codes to display names. Because getCategoryText also consults this table,
     * department codes resolve to text in notification titles too.
     */
    private fun initDepartments(){
        mDepartmentMaps["General_medicine"] = "不分科"
        mDepartmentMaps["Chinese_medicine"] = "中醫"
        mDepartmentMaps["Internal_medicine"] = "內科"
        mDepartmentMaps["Pulmonology"] = "胸腔科"
        mDepartmentMaps["Cardiology"] = "心臟科"
        mDepartmentMaps["Nephrology"] = "腎臟科"
        mDepartmentMaps["Gastroenterology"] = "肝膽腸胃科"
        mDepartmentMaps["Hematology"] = "血液腫瘤科"
        mDepartmentMaps["Endocrinology"] = "內分泌新陳代謝科"
        mDepartmentMaps["Rheumatology"] = "免疫風濕科"
        mDepartmentMaps["Infectious_diseases"] = "感染科"
        mDepartmentMaps["Surgery"] = "外科"
        mDepartmentMaps["General_surgery"] = "一般外科"
        mDepartmentMaps["Cardiovascular_surgery"] = "心臟外科"
        mDepartmentMaps["Thoracic_surgery"] = "胸腔外科"
        mDepartmentMaps["Plastic_surgery"] = "整形外科"
        mDepartmentMaps["Neurosurgery"] = "神經外科"
        mDepartmentMaps["Colorectal_surgery"] = "大腸直腸外科"
        mDepartmentMaps["Pediatric_surgery"] = "小兒外科"
        mDepartmentMaps["Transplantation_surgery"] = "移植外科"
        mDepartmentMaps["Traumatology"] = "創傷外科"
        mDepartmentMaps["Obstetric_and_Gynecology"] = "婦產科"
        mDepartmentMaps["Pediatrics"] = "小兒科"
        mDepartmentMaps["Emergency_medicine"] = "急診"
        mDepartmentMaps["Ophthalmology"] = "眼科"
        mDepartmentMaps["Otorhinolaryngology"] = "耳鼻喉科"
        mDepartmentMaps["Orthopedics"] = "骨科"
        mDepartmentMaps["Urology"] = "泌尿科"
        mDepartmentMaps["Dermatology"] = "皮膚科"
        mDepartmentMaps["Neurology"] = "神經內科"
        mDepartmentMaps["Occupational_medicine"] = "職業醫學科"
        mDepartmentMaps["Family_medicine"] = "家庭醫學科"
        mDepartmentMaps["Physical_medicine_and_rehabilitation"] = "復健科"
        mDepartmentMaps["Psychiatry"] = "精神科"
        mDepartmentMaps["Pathology"] = "病理科"
        mDepartmentMaps["Anesthesiology"] = "麻醉科"
        mDepartmentMaps["Nuclear_medicine"] = "核子醫學科"
        mDepartmentMaps["Radiation_oncology"] = "放射腫瘤科"
        mDepartmentMaps["Radiology"] = "影像醫學科"
        mDepartmentMaps["General_dentistry"] = "一般牙科"
        mDepartmentMaps["Operative_Dentistry"] = "牙體復形科"
        mDepartmentMaps["Oral_and_Maxillofacial_Surgery"] = "口腔外科"
        mDepartmentMaps["Orthodontic_and_Dentofacial_Orthopedic"] = "齒顎矯正科"
        mDepartmentMaps["Oral_diagnosis"] = "口腔診斷科"
        mDepartmentMaps["Endodontic"] = "牙髓病科"
        mDepartmentMaps["Periodontic"] = "牙周病科"
        mDepartmentMaps["Prosthodontic"] = "贋復假牙/補綴科"
        mDepartmentMaps["Pediatric_dentistry"] = "兒童牙科"
        mDepartmentMaps["Restorative_and_Esthetic_Dentistry"] = "補綴科"
        // Assigning a key that is already in the map replaces only its value and keeps the key's
        // first position, so a repeated key adds no entry.
        mDepartmentMaps["Pediatric_dentistry"] = "兒童牙科"
        mDepartmentMaps["Operative_dentistry"] = "牙體復形科"


    }

    /**
     * Fourteen category codes in display order. The description, image and colour tables use the
     * same codes, and their spelling has to match for lookups to hit.
     */
    private fun initCategories(){
        mCategoryMaps["Medical"] = "醫學討論"
        mCategoryMaps["Coronavirus"] = "COVID-19"
        mCategoryMaps["Girl"] = "女孩"
        mCategoryMaps["Boy"] = "男孩"
        mCategoryMaps["Gossip"] = "閒聊"
        mCategoryMaps["Play"] = "玩耍"
        mCategoryMaps["Business"] = "開業"
        mCategoryMaps["Money"] = "理財"
        mCategoryMaps["Job"] = "職涯"
        mCategoryMaps["Recruit"] = "徵才"
        mCategoryMaps["Child"] = "養孩"
        mCategoryMaps["Emotion"] = "愛恨"
        mCategoryMaps["Trade"] = "交易"
        mCategoryMaps["Dating"] = "交友"
    }

    /**
     * Keyed by the same fourteen codes as initCategories, so every category has a description.
     */
    private fun initCategoryDescs(){
        mCategoryDescMaps["Coronavirus"] = "我OK，你先戴"
        mCategoryDescMaps["Medical"] = "在世界的中心呼喊"
        mCategoryDescMaps["Girl"] = "這邊的女孩看過來"
        mCategoryDescMaps["Boy"] = "寂寞男孩的悲哀"
        mCategoryDescMaps["Gossip"] = "滋養身心必備良藥"
        mCategoryDescMaps["Play"] = "吃著火鍋唱著歌"
        mCategoryDescMaps["Child"] = "A Monster Calls"
        mCategoryDescMaps["Emotion"] = "陰陽有情天"
        mCategoryDescMaps["Job"] = "我和你吻別"
        mCategoryDescMaps["Money"] = "rich man's world"
        mCategoryDescMaps["Business"] = "開天闢地問這裡"
        mCategoryDescMaps["Recruit"] = "唯才是舉，吾得而用之"
        mCategoryDescMaps["Trade"] = "拯救唐先生"
        mCategoryDescMaps["Dating"] = "眾裡尋他千百度"
    }

    /**
     * Values are plain strings and R is not consulted here, so whoever reads them has to resolve
     * the name to a resource itself.
     */
    private fun initCategoryImgs(){
        mCategoryImgMaps["Coronavirus"] = "R.drawable.coronavirus_title"
        mCategoryImgMaps["Medical"] = "R.drawable.consultation_icon"
        mCategoryImgMaps["Girl"] = "R.drawable.browseicon_girl"
        mCategoryImgMaps["Boy"] = "R.drawable.browseicon_boy"
        mCategoryImgMaps["Gossip"] = "R.drawable.browseicon_gossip"
        mCategoryImgMaps["Play"] = "R.drawable.browseicon_play"
        mCategoryImgMaps["Child"] = "R.drawable.browseicon_baby"
        mCategoryImgMaps["Emotion"] = "R.drawable.browseicon_emotion"
        mCategoryImgMaps["Job"] = "R.drawable.browseicon_career"
        mCategoryImgMaps["Money"] = "R.drawable.browseicon_money"
    }

    /**
     * Each value is a six-digit #RRGGBB string; Color.parseColor accepts either letter case and
     * treats six digits as fully opaque.
     */
    private fun initCategoryColors(){
        mCategoryColorMaps["Coronavirus"] = "#ffb844"
        mCategoryColorMaps["Medical"] = "#33a6b8"
        mCategoryColorMaps["Girl"] = "#f794a9"
        mCategoryColorMaps["Boy"] = "#94c1f7"
        mCategoryColorMaps["Gossip"] = "#F0229B"
        mCategoryColorMaps["Play"] = "#4D65FF"
        mCategoryColorMaps["Child"] = "#FF9927"
        mCategoryColorMaps["Emotion"] = "#7042E9"
        mCategoryColorMaps["Job"] = "#7EDA14"
        mCategoryColorMaps["Money"] = "#FFCE0D"
        mCategoryColorMaps["Business"] = "#33B5E2"
        mCategoryColorMaps["Recruit"] = "#FF4E24"
        mCategoryColorMaps["Trade"] = "#c927ff"
        mCategoryColorMaps["Dating"] = "#fe704d"
    }

    /**
     * Ordered so that PGY, Resident and VS iterate in that sequence.
     */
    private fun initLevelPositions(){
        mLevelPositions["PGY"] = "不分科醫師"
        mLevelPositions["Resident"] = "住院醫師"
        mLevelPositions["VS"] = "主治醫師"
    }

    /**
     * Two entries once filled; the keys are compared case-sensitively.
     */
    private fun initGenders(){
        mGenderMaps["Male"] = "男性"
        mGenderMaps["Female"] = "女性"
    }

    /**
     * Keys run without gaps from 0 to 147, so size() is 148 and any key in 0 until size() finds a
     * name. Adding a name with the next key, 148, keeps that property.
     */
    private fun initRandomName(){
        mRandomUserNames.put(0,"腎臟")
        mRandomUserNames.put(1,"肝臟")
        mRandomUserNames.put(2,"膽囊")
        mRandomUserNames.put(3,"胰臟")
        mRandomUserNames.put(4,"心臟")
        mRandomUserNames.put(5,"升結腸")
        mRandomUserNames.put(6,"橫結腸")
        mRandomUserNames.put(7,"乙狀結腸")
        mRandomUserNames.put(8,"直腸")
        mRandomUserNames.put(9,"大腦")
        mRandomUserNames.put(10,"小腦")
        mRandomUserNames.put(11,"腦幹")
        mRandomUserNames.put(12,"肺臟")
        mRandomUserNames.put(13,"主動脈")
        mRandomUserNames.put(14,"上腔靜脈")
        mRandomUserNames.put(15,"角膜")
        mRandomUserNames.put(16,"鼻竇")
        mRandomUserNames.put(17,"氣管")
        mRandomUserNames.put(18,"支氣管")
        mRandomUserNames.put(19,"肺動脈")
        mRandomUserNames.put(20,"耳咽管")
        mRandomUserNames.put(21,"懸雍垂")
        mRandomUserNames.put(22,"肚臍")
        mRandomUserNames.put(23,"膝蓋")
        mRandomUserNames.put(24,"上唇")
        mRandomUserNames.put(25,"下唇")
        mRandomUserNames.put(26,"食道")
        mRandomUserNames.put(27,"小腸")
        mRandomUserNames.put(28,"脾臟")
        mRandomUserNames.put(29,"口腔")
        mRandomUserNames.put(30,"手腕")
        mRandomUserNames.put(31,"手肘")
        mRandomUserNames.put(32,"鼻孔")
        mRandomUserNames.put(33,"腹肌")
        mRandomUserNames.put(34,"胸肌")
        mRandomUserNames.put(35,"闊背肌")
        mRandomUserNames.put(36,"睫毛")
        mRandomUserNames.put(37,"三小聽骨")
        mRandomUserNames.put(38,"鼻淚管")
        mRandomUserNames.put(39,"甲狀腺")
        mRandomUserNames.put(40,"腦下腺")
        mRandomUserNames.put(41,"下視丘")
        mRandomUserNames.put(42,"腎上腺")
        mRandomUserNames.put(43,"大拇指")
        mRandomUserNames.put(44,"食指")
        mRandomUserNames.put(45,"無名指")
        mRandomUserNames.put(46,"小指")
        mRandomUserNames.put(47,"中指")
        mRandomUserNames.put(48,"腳趾")
        mRandomUserNames.put(49,"指甲")
        mRandomUserNames.put(50,"海馬迴")
        mRandomUserNames.put(51,"杏仁核")
        mRandomUserNames.put(52,"基底核")
        mRandomUserNames.put(53,"視神經")
        mRandomUserNames.put(54,"視網膜")
        mRandomUserNames.put(55,"玻璃體")
        mRandomUserNames.put(56,"水晶體")
        mRandomUserNames.put(57,"睫狀肌")
        mRandomUserNames.put(58,"眼皮")
        mRandomUserNames.put(59,"鼻中膈")
        mRandomUserNames.put(60,"舌頭")
        mRandomUserNames.put(61,"嗅神經")
        mRandomUserNames.put(62,"聽神經")
        mRandomUserNames.put(63,"額葉")
        mRandomUserNames.put(64,"枕葉")
        mRandomUserNames.put(65,"顳葉")
        mRandomUserNames.put(66,"頂葉")
        mRandomUserNames.put(67,"副神經")
        mRandomUserNames.put(68,"聲帶")
        mRandomUserNames.put(69,"耳膜")
        mRandomUserNames.put(70,"耳蝸")
        mRandomUserNames.put(71,"耳石")
        mRandomUserNames.put(72,"肋骨")
        mRandomUserNames.put(73,"鎖骨")
        mRandomUserNames.put(74,"脊椎")
        mRandomUserNames.put(75,"脊髓")
        mRandomUserNames.put(76,"胃")
        mRandomUserNames.put(77,"胸骨")
        mRandomUserNames.put(78,"胸腺")
        mRandomUserNames.put(79,"皮膚")
        mRandomUserNames.put(80,"心房")
        mRandomUserNames.put(81,"心室")
        mRandomUserNames.put(82,"二尖瓣")
        mRandomUserNames.put(83,"三尖瓣")
        mRandomUserNames.put(84,"腎盂")
        mRandomUserNames.put(85,"喉嚨")
        mRandomUserNames.put(86,"腳掌")
        mRandomUserNames.put(87,"手掌")
        mRandomUserNames.put(88,"手臂")
        mRandomUserNames.put(89,"小腿")
        mRandomUserNames.put(90,"骨骼肌")
        mRandomUserNames.put(91,"平滑肌")
        mRandomUserNames.put(92,"心肌")
        mRandomUserNames.put(93,"心內膜")
        mRandomUserNames.put(94,"微血管")
        mRandomUserNames.put(95,"靜脈")
        mRandomUserNames.put(96,"動脈")
        mRandomUserNames.put(97,"淋巴結")
        mRandomUserNames.put(98,"淋巴管")
        mRandomUserNames.put(99,"頭髮")
        mRandomUserNames.put(100,"輸尿管")
        mRandomUserNames.put(101,"胰島")
        mRandomUserNames.put(102,"結締組織")
        mRandomUserNames.put(103,"脂肪")
        mRandomUserNames.put(104,"毛囊")
        mRandomUserNames.put(105,"關節")
        mRandomUserNames.put(106,"韌帶")
        mRandomUserNames.put(107,"肌腱")
        mRandomUserNames.put(108,"腎小管")
        mRandomUserNames.put(109,"腎絲球")
        mRandomUserNames.put(110,"幽門")
        mRandomUserNames.put(111,"賁門")
        mRandomUserNames.put(112,"十二指腸")
        mRandomUserNames.put(113,"膽汁")
        mRandomUserNames.put(114,"牙冠")
        mRandomUserNames.put(115,"牙根")
        mRandomUserNames.put(116,"牙周")
        mRandomUserNames.put(117,"智齒")
        mRandomUserNames.put(118,"小臼齒")
        mRandomUserNames.put(119,"犬齒")
        mRandomUserNames.put(120,"臼齒")
        mRandomUserNames.put(121,"門齒")
        mRandomUserNames.put(122,"琺瑯質")
        mRandomUserNames.put(123,"象牙質")
        mRandomUserNames.put(124,"牙髓")
        mRandomUserNames.put(125,"紅血球")
        mRandomUserNames.put(126,"白血球")
        mRandomUserNames.put(127,"血小板")
        mRandomUserNames.put(128,"淋巴球")
        mRandomUserNames.put(129,"NK細胞")
        mRandomUserNames.put(130,"樹突細胞")
        mRandomUserNames.put(131,"單核球")
        mRandomUserNames.put(132,"巨噬細胞")
        mRandomUserNames.put(133,"中性球")
        mRandomUserNames.put(134,"酸性球")
        mRandomUserNames.put(135,"鹼性球")
        mRandomUserNames.put(136,"肝細胞")
        mRandomUserNames.put(137,"神經元")
        mRandomUserNames.put(138,"鱗狀上皮")
        mRandomUserNames.put(139,"柱狀上皮")
        mRandomUserNames.put(140,"纖毛上皮")
        mRandomUserNames.put(141,"髓鞘")
        mRandomUserNames.put(142,"T細胞")
        mRandomUserNames.put(143,"B細胞")
        mRandomUserNames.put(144,"MRSA")
        mRandomUserNames.put(145,"VRE")
        mRandomUserNames.put(146,"腎結石")
        mRandomUserNames.put(147,"膽結石")
    }

    /**
     * Resolves a code to display text by trying, in order: the category table, the department
     * table, the literal codes Medical_specialist and Clinic, and finally the topic of a Category
     * from categoryData. Example: Cardiology misses categories and hits departments, giving 心臟科,
     * while Medical returns 醫學討論 from the first branch. A code found nowhere gives an empty string
     * rather than null.
     */
    fun getCategoryText(category: String): String {
        // Stays empty unless a branch sets it, and that empty value is the result for unmatched
        // codes.
        var categoryText = ""
        when {
            // Reading categories and departments here triggers their lazy fill, so this works
            // without any prior setup call.
            categories.containsKey(category) -> {
                // The elvis return turns a null value into the empty string; containsKey alone
                // does not rule out null in the type system.
                categoryText = categories[category]?:return categoryText
            }
            departments.containsKey(category) -> {
                categoryText =  departments[category]?:return categoryText
            }
            category == "Medical_specialist" -> {
                categoryText = "專科專區"
            }
            category == "Clinic" -> {
                categoryText = "診所專區"
            }
            else -> {
                // Inside the lambda, category still refers to the parameter, because the new local
                // is not in scope in its own initializer. The first Category whose topic equals
                // the code wins, and no match returns the empty string.
                val category = categoryData.firstOrNull{ it.topic == category}?:return categoryText
                // A matched Category with a null title also yields the empty string.
                categoryText = category.title?:return categoryText
            }
        }
        return categoryText
    }


    /**
     * Builds the title text for one notification by choosing a string resource by noti.type and
     * formatting the sender's name into it. Only the NewPost branch adds styling, and that branch
     * also calls getCategoryText.
     */
    fun getNotificationTitle(noti:Noti): SpannableString {

        // For anonymous notifications, noti.user.username is never read; the fixed placeholder
        // goes into every branch that formats a name.
        val username = if (!noti.isAnonymous){
            noti.user.username
        }
        else{
            "有人"
        }
        // noti.type selects the text. Official, PassUser and RejectUser take no username,
        // FriendJoin, PostReply, SuperLike and UpvoteComment pass it as the only format argument,
        // NewPost builds a coloured category line, and PlainText and any unknown code show
        // noti.msg as it is.
        return when (noti.type){
            NotificationType.Official -> {
                SpannableString(ApenApplication.context.getString(R.string.official))
            }
            NotificationType.FriendJoin -> {
                SpannableString(ApenApplication.context.getString(R.string.friend_join,username))
            }
            NotificationType.PostReply -> {
                SpannableString(ApenApplication.context.getString(R.string.post_reply,username))
            }
            NotificationType.NewPost -> {
                val category = noti.category
                val categoryText = getCategoryText(category)
                // The username and category text are joined into one string and passed as a single
                // format argument. Example: user Amy posting in Medical gives the argument Amy 在
                // 醫學討論.
                val spannableString = SpannableString(ApenApplication.context.getString(R.string.new_post,"$username 在 $categoryText"))
                // The colour is looked up with the raw code, so a department code such as
                // Cardiology gets its text from getCategoryText but no colour and stays plain.
                if (categoryColors.containsKey(noti.category)) {
                    val colorSpan = ForegroundColorSpan(Color.parseColor(categoryColors[noti.category]))
                    // The span covers the first occurrence of categoryText in the final string;
                    // continuing the example, 醫學討論 is tinted #33a6b8. If the same text appears
                    // earlier in the string, for instance inside the username, that earlier
                    // occurrence is tinted. If categoryText is empty, indexOf returns 0 and the
                    // span has zero length.
                    spannableString.setSpan(
                        colorSpan,
                        spannableString.indexOf(categoryText, 0),
                        spannableString.indexOf(categoryText, 0) + categoryText.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Returned whether or not a colour span was added.
                spannableString
            }
            NotificationType.SuperLike -> {
                SpannableString(ApenApplication.context.getString(R.string.super_like,username))
            }
            // NewEvent passes the name plus an empty second argument to new_event.
            NotificationType.NewEvent -> {
                SpannableString(ApenApplication.context.getString(R.string.new_event,username,""))
            }
            NotificationType.PassUser -> {
                SpannableString(ApenApplication.context.getString(R.string.pass_user))
            }
            NotificationType.RejectUser -> {
                SpannableString(ApenApplication.context.getString(R.string.reject_user))
            }
            // Same result as the fallback branch below; no string resource is involved.
            NotificationType.PlainText -> {
                SpannableString(noti.msg)
            }
            NotificationType.UpvoteComment -> {
                SpannableString(ApenApplication.context.getString(R.string.comment_upvoted,username))
            }
            else -> {
                SpannableString(noti.msg)
            }
        }
    }

}
