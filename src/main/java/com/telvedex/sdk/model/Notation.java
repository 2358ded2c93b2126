/*
 * Stores one notation's title and rank as a Realm object; Module keeps a list of these and sorts
 * them by rank when reading.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.NotationRealmProxyInterface;

public class Notation extends RealmObject implements NotationRealmProxyInterface
{
	/**
	 * Sort key that Module.getNotations orders by; it has a setter here but no public getter.
	 */
	private Integer rank;
	private String title;
	
	public Notation()
	{
		// Managed proxies need their object context attached on construction
		if (this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public String getTitle()
	{
		return realmGet$title();
	}
	
	public void setRank(Integer rank)
	{
		realmSet$rank(rank);
	}
	
	public void setTitle(String title)
	{
		realmSet$title(title);
	}

	@Override
	public Integer realmGet$rank()
	{
		return rank;
	}

	@Override
	public String realmGet$title()
	{
		return title;
	}

	@Override
	public void realmSet$rank(Integer rank)
	{
		this.rank = rank;
	}

	@Override
	public void realmSet$title(String title)
	{
		this.title = title;
	}
}
