package com.pelvirio.job91company.common.bean;

/**
 * Item type of the snap/date-line/talent list adapters; they bind no field of it.
 */
public class TabEntity {
}
