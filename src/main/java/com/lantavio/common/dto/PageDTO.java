/*
 * Result of BaseDAOImplHibernate.findPageByCriteria: one page of rows in data and, in totalSize,
 * the count of all matching rows, so totalSize can exceed the size of data.
 */
package com.lantavio.common.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：当前页的数据及总条数
 */
@SuppressWarnings("rawtypes")
public class PageDTO implements Serializable {

	private List data;
	private int totalSize;

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

}
