@file:JvmName("ViewBindingMigrationHelperKt")

package io.dcloud.uniplugin

/**
 * Java sees this as ViewBindingMigrationHelperKt.getMigrationPlan(); list order is kept.
 */
val migrationPlan = listOf(
    // 高优先级
    "MainWebViewActivity" to MigrationPriority.HIGH,
    "MapFindHouseActivity" to MigrationPriority.HIGH,
    
    // 中优先级
    "FieldDetailsActivity" to MigrationPriority.MEDIUM,
    "MapSearchActivity" to MigrationPriority.MEDIUM
)
