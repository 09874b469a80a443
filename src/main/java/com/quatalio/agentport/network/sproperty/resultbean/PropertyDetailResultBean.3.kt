package com.quatalio.agentport.network.sproperty.resultbean

import com.quatalio.agentport.base.bean.BaseOptionBean
import java.io.Serializable

/**
 * Java serialization writes a nested Data without its outer class, because Data holds no reference
 * to an outer instance. This outer class only groups Data and has no state of its own. No
 * serialVersionUID is declared, so the JVM computes one from the class structure. Adding, removing
 * or renaming a field changes it, and bytes written by the earlier shape then fail to read back
 * with InvalidClassException.
 */
class PropertyDetailResultBean : Serializable {

    data class Data(

        // 是否有视频
        val IsVideo: Int = 0,
        //是否淘宝钥盘
        var IsTaoBaoPool: Int = 0,
        //是否淘宝盘
        var IsTaoBao: Int = 0,

        /**
         * 封盘、保护、代理的地址探勘码
         */
        var DetailExplorationCode: Int = 0,

        /**
         * 封盘、保护、代理的VR探勘码
         */
        var DetailVrExplorationCode: Int = 0,

        /**
         * 封盘、保护、代理的视频探勘码
         */
        var DetailVideoExplorationCode: Int = 0,

        /**
         * 主观重复时显示的探勘码
         */
        var ExplorationCode: Int = 0,

        /**
         * 主观重复时显示的VR探勘码
         */
        var VrExplorationCode: Int = 0,

        /**
         * 主观重复时显示的视频探勘码
         */
        var VideoExplorationCode: Int = 0,
        /**
         * 探勘码添加类型 0:未曾添加 1:已经添加（有值时纯文本禁用）   只在ExplorationCode有值时有效
         */
        var ExplorationAddType: Int = 0,
        /**
         * 探勘码添加类型 0:未曾添加 1:已经添加（有值时纯文本禁用）   只在VrExplorationCode有值时有效
         */
        var VRExplorationAddType: Int = 0,
        /**
         * 探勘码添加类型 0:未曾添加 1:已经添加（有值时纯文本禁用）   只在VideoExplorationCode有值时有效
         */
        var VideoExplorationAddType: Int = 0,

        /**
         * 是否展示详细地址 0 展示 1 不展示
         */
        var IsShowAddress: Int = 0,

        val Field14: String = "",
        val Field15: String = "",
        val Field16: String = "",
        val Field17: String = "",
        val Field18: Int = 0,
        val Field19: Int = 0,
        val Field20: String = "",
        val Field21: String = "",
        val Field22: String = "",
        val Field23: String = "",
        val Field24: String = "",
        val Field25: Int = 0,
        val Field26: Int = 0,
        val Field27: Int = 0,
        val Field28: String = "",
        val Field29: Int = 0,
        val Field30: Int = 0,
        val Field31: String = "",
        val Field32: Int = 0,
        val Field33: String = "",
        val Field34: String = "",
        val Field35: String = "",
        val Field36: Int = 0,
        val Field37: String = "",
        val Field38: String = "",
        val Field39: Int = 0,
        val Field40: String = "",
        val Field41: Int = 0,
        val Field42: String = "",
        val Field43: String = "",
        val Field44: Int = 0,
        val Field45: String = "",
        val Field46: String = "",
        val Field47: String = "",
        val Field48: String = "",
        val Field49: String = "",
        val Field50: String = "",
        val Field51: Int = 0,
        val Field52: String = "",
        val Field53: Int = 0,
        val Field54: Int = 0,
        val Field55: List<Any> = emptyList(),
        val Field56: Int = 0,
        val Field57: Int = 0,
        val Field58: Int = 0,
        val Field59: Int = 0,
        val Field60: String = "",
        val Field61: Int = 0,
        val Field62: Int = 0,
        val Field63: String = "",
        val Field64: Int = 0,
        val Field65: String = "",
        val Field66: String = "",
        val Field67: Int = 0,
        val Field68: Int = 0,
        val Field69: String = "",
        /**
         * 押金
         */
        val DepositInfo: DepositInfo = DepositInfo(),
        val Field71: String = "",
        val Field72: String = "",
        val Field73: Int = 0,
        val Field74: String = "",
        val Field75: String = "",
        val Field76: String = "",
        val Field77: String = "",
        val Field78: String = "",
        val Field79: String = "",
        val Field80: Int = 0,
        val Field81: Int = 0,
        val Field82: String = "",
        val Field83: Int = 0,
        val Field84: List<Any> = emptyList(),
        val Field85: Int = 0,
        val Field86: String = "",
        val Field87: String = "",
        val Field88: String = "",
        val Field89: Int = 0,
        val Field90: Int = 0,
        val Field91: List<Any> = emptyList(),
        val Field92: String = "",
        val Field93: Int = 2,
        val Field94: String = "B",
        val Field95: Int = 0,
        val Field96: List<Any> = emptyList(),
        val Field97: List<Any> = emptyList(),
        val Field98: String = "",
        val Field99: Int = 0,
        val Field100: Int = 0,
        val Field101: Int = -1,
        val Field102: String = "",
        val Field103: String = "",
        val Field104: List<Any> = emptyList(),
        val Field105: List<Any> = emptyList(),
        val Field106: List<Any> = emptyList(),
        val Field107: String = "",
        val Field108: List<Any> = emptyList(),
        val Field109: Int = 0,
        val Field110: Int = 0,
        val Field111: Int = 0,
        val Field112: Int = 0,
        val Field113: String = "",
        val Field114: Int = 0,
        val Field115: Int = 0,
        val Field116: String = "",
        val Field117: Int = 0,
        val Field118: String = "",
        val Field119: Int = 0,
        val Field120: Int = 0,
        val Field121: String = "",
        val Field122: Int = 0,
        val Field123: String = "",
        val Field124: String = "",
        val Field125: Int = 0,
        val Field126: Int = 0,
        val Field127: String = "",
        val Field128: String = "",
        val Field129: Int = 0,
        val Field130: List<Any> = emptyList(),
        val Field131: String = "",
        val Field132: String = "",
        val Field133: Int = 0,
        val Field134: String = "",
        val Field135: String = "",
        val Field136: String = "",
        val Field137: String = "",
        val Field138: String = "",
        val Field139: String = "",
        val Field140: String = "",
        val Field141: Int = 0,
        val Field142: String = "",
        val Field143: Int = 0,
        val Field144: Int = 0,
        val Field145: String = "",
        val Field146: List<Any> = emptyList(),
        val Field147: Int = 0,
        val Field148: String = "",
        val Field149: Int = 0,
        val Field150: Int = 0,
        val Field151: String = "",
        val Field152: Int = 0,
        val Field153: String = "",
        val Field154: Int = 0,
        val Field155: String = "",
        val Field156: Int = 0,
        val Field157: Int = 0,
        val Field158: String = "",
        val Field159: List<Any> = emptyList(),
        val Field160: String = "",
        val Field161: String = "",
        val Privilege: Privilege = Privilege(),
        val Field163: Int = 0,
        val Field164: String = "",
        val Field165: String = "",
        val Field166: String = "",
        val Field167: String = "",
        val Field168: Int = 0,
        val Field169: String = "",
        val Field170: Int = 0,
        val Field171: String = "",
        val Field172: Int = 0,
        val Field173: Int = 0,
        val Field174: String = "",
        val Field175: Int = 0,
        val Field176: Int = 0,
        val Field177: String = "",
        val Field178: Int = 0,
        val Field179: String = "",
        val Field180: String = "",
        val Field181: String = "",
        val Field182: Int = 0,
        val Field183: List<Any> = emptyList(),
        val Field184: Int = 0,
        val Field185: Int = 0,
        val Field186: String = "",
        val Field187: Int = 0,
        val Field188: Int = 0,
        val Field189: Int = 0,
        val Field190: String = "",
        val Field191: Int = 0,
        val Field192: String = "0",
        val Field193: String = "",
        val Field194: String = "",
        val Field195: String = "",
        val Field196: String = "",
        val Field197: String = "",
        val Field198: Int = 0,
        val Field199: Int = 0,
        val Field200: String = "",
        val Field201: Int = 0,
        val Field202: List<Any> = emptyList(),
        val Field203: String = "",
        val Field204: Int = 0,
        val Field205: String = "",
        val Field206: String = "",
        val Field207: Int = -1,
        val Field208: String = "",
        val Field209: Int = 0,
        val Field210: String = "",
        val Field211: Int = 0,
        val Field212: String = "",
        val Field213: String = "",
        val Field214: String = "",
        val Field215: String = "",
        val Field216: Int = 0,
        val Field217: Int = 0,
        val Field218: String = "",
        val Field219: String = "",
        val Field220: Int = 0,
        val RecommendCondition: RecommendCondition = RecommendCondition(),
        val MatchCustomerCondition: MatchCustomerCondition = MatchCustomerCondition(),
        val Field223: BaseOptionBean = BaseOptionBean(),
        val Field224: BaseOptionBean = BaseOptionBean(),
        val Field225: BaseOptionBean = BaseOptionBean(),
        val Field226: Int = 1,
        val FocusInfoView: PropertyFocusInfoView = PropertyFocusInfoView(),
        val RunLabelRecord: PropertyRunLabelRecord = PropertyRunLabelRecord(),
        val Field229: Int = 0,
        val ProBaseInfoView: ProDetailResultBean.Data.ProBaseInfoView = ProDetailResultBean.Data.ProBaseInfoView(),
        val Field231: List<Any> = ArrayList(),
        val Field232: Double = 0.0,
        val Field233: Double = 0.0,
    ) : Serializable

}
