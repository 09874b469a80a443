/*
 * Four record kinds: follow and operate records, plain and house.
 */
package com.quatalio.agentport.customer.fragment

enum class FollowFragmentType {
      FollowRecords, OperateRecords,
      HouseFollowRecords,HouseOperateRecords,
}
