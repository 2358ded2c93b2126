/*
 * Realm-persisted tab bar entry holding a title, image references, a leave action and a server id;
 * title alone gets a generated getter.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

public class TabBarItem extends RealmObject {

    public TabBarItem() {
    }

    private int imageId;

    private String leaveAction;

    @Setter
    private String imageName;

    @Getter @Setter
    private String title;

    @Setter
    private String imageUrl;

    @Setter
    private Integer serverId;

}
