package com.garlania.waterAffair.domain.entity;

/**
 * A real-time reading, with the columns of Ndata.
 */
public class NdataSs extends Ndata {
	private static final long serialVersionUID = 1L;
}
