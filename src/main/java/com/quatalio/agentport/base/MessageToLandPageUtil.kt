/*
 * Holds fixed lists of integer message type codes, one list for each destination page named in its
 * comment, such as approval, house, customer or order details. The object has no lookup method, so
 * a code's page is known only from which list contains it. No code appears in two lists, so a code
 * matches at most one page.
 */
package com.quatalio.agentport.base

/**
 * The lists are created once, on first access to the object, and exposed as read-only List. They
 * are not sorted: for example, 1243 ends ApprovalDetail and 1075 follows 1180 in HouseDetail. A
 * lookup therefore needs a linear check such as contains. Some codes, like 1001 or 1009, belong to
 * no list.
 */
object MessageToLandPageUtil {

    //跳转到审批的type
    val ApprovalDetail: List<Int> =
        listOf(1000, 1003, 1004, 1005, 1006, 1007, 1008, 1010, 1011, 1012, 1013,
            1014, 1015, 1016, 1017, 1018, 1019, 1020, 1021, 1022, 1023, 1024, 1025, 1026, 1027,
            1030, 1035, 1036, 1037, 1043, 1044, 1045, 1046, 1047, 1048, 1050, 1070, 1077, 1079,
            1080, 1084, 1098, 1139, 1140, 1142, 1147, 1152, 1156, 1186, 1199, 1200, 1201, 1202,
            1203, 1204, 1205, 1206, 1247, 1250, 1251, 1252, 1253, 1243
        )

    //跳转到房源详情
    val HouseDetail : List<Int> =
        listOf(1051, 1054, 1072, 1078, 1081, 1087, 1088, 1096, 1097, 1149,
            1150, 1151, 1153, 1155, 1180, 1075, 1226, 1227, 1212, 1230, 1231,
            1244, 1245, 1254, 1267, 1275, 1276
        )

    //跳转到调研详情
    val SurveyDetail : List<Int> =
        listOf(1089, 1090, 1091, 1092, 1093, 1094,1210
        )

    //跳转到客户详情
    val CustomerDetail : List<Int> =
        listOf(1031, 1038, 1040, 1049, 1169, 1184, 1185,1268
        )

    //房源列表页面
    val HouseList : List<Int> =
        listOf(1073, 1074
        )

    //客户列表页面
    val CustomerList : List<Int> =
        listOf(1032, 1033
        )

    //关于房匙页面
    val AboutDetail : List<Int> =
        listOf(1042
        )

    //腰带查看详情页面
    val BeltDetail : List<Int> =
        listOf(1041,1182,1183
        )

    //新房详情页面
    val NewHouseDetail : List<Int> =
        listOf(1101,1102,1103,1104,1197
        )

    //拜访记录页面
    val VisitRecord : List<Int> =
        listOf(1181
        )

    //标签管理-房源角色详情页面
    val HouseRoleDetail : List<Int> =
        listOf(1187,1188
        )

    //标签管理-客户角色详情页面
    val CustomerRoleDetail : List<Int> =
        listOf(1189,1190
        )


    //成交订单详情
    val OrderDetail : List<Int> =
        listOf(1194,1270
        )

    //微来访跳转详情
    val MiniVisitor : List<Int> =
        listOf(1214,1228
        )

    //告客详情跳转
    val TellCustomerDetail : List<Int> =
        listOf(1215,1229
        )

    //房源动态(变更记录)，新增动态通知，跳转详情
    val HouseDynamic : List<Int> =
        listOf(1218,1219,1220,1216,1217,1225
        )
}
