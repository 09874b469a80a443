/*
 * Scroll direction that setOrientation maps onto LinearLayoutManager's horizontal or vertical.
 */
package io.dcloud.uniplugin.fk;

/**
 * 滚动方向（DiscreteScrollView）
 */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
