/*
 * Plain holder for one package's text fields, passed around as a Serializable. Every field starts
 * as "", so a getter returns "" until a setter stores something else.
 */
package com.pelvirio.job91company.util;

import java.io.Serializable;

/**
 * One paid package of the older version's VIP screens (the "allpackage" list).
 */
public class HXVip implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable across rebuilds, as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id = "";
	private String title = "";
	/**
	 * Kept as text exactly as given; nothing here parses it as a number.
	 */
	private String money = "";
	private String onlineNote = "";
	private String offlineNote = "";
	private String firstMiniNote = "";
	private String secondMiniNote = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOnlineNote() {
		return onlineNote;
	}

	public void setOnlineNote(String onlineNote) {
		this.onlineNote = onlineNote;
	}

	public String getOfflineNote() {
		return offlineNote;
	}

	public void setOfflineNote(String offlineNote) {
		this.offlineNote = offlineNote;
	}

	public String getFirstMiniNote() {
		return firstMiniNote;
	}

	public void setFirstMiniNote(String firstMiniNote) {
		this.firstMiniNote = firstMiniNote;
	}

	public String getSecondMiniNote() {
		return secondMiniNote;
	}

	public void setSecondMiniNote(String secondMiniNote) {
		this.secondMiniNote = secondMiniNote;
	}
}
