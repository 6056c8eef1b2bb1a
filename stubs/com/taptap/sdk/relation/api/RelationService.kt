// Stand-in for the relation module's service type (com.taptap.sdk.relation.api), outside code
// this build cannot have: chat with a friend and invite one to the game. The relation module is
// not in this build, so no service factory lists an implementation.
package com.taptap.sdk.relation.api

import com.taptap.sdk.servicemanager.ServiceManager

interface RelationService : ServiceManager.Service {
    fun chatFriend(userId: String)

    fun inviteGame(userId: String)
}
