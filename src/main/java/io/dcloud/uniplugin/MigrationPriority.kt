package io.dcloud.uniplugin

/**
 * 迁移优先级定义
 */
enum class MigrationPriority {
    /**
     * Declared order fixes ordinal: HIGH is 0, MEDIUM 1, LOW 2.
     */
    HIGH,    // 高优先级
    MEDIUM,  // 中优先级
    LOW      // 低优先级
}
