/*
 * Snapshot of a guided route's summary: priority, road name, distance, duration, toll, weight,
 * code and its steps, each step wrapped as a RouteStep. Scalar fields have setters, but steps is
 * set only in the constructor, and getSteps returns the internal array itself, so replacing its
 * elements changes this summary.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.GuideRouteSummary;

/**
 * 路线摘要
 */
public class RouteSummary {

	/**
	 * 优先级
	 */
	private int priority;
	/**
	 * 路线名称
	 */
	private String roadName;
	/**
	 * 路线总距离
	 */
	private int distance;
	/**
	 * 路线总时间
	 */
	private int duration;

	/**
	 * 路线总费用
	 */
	private double toll;
	/**
	 * 路线权重
	 */
	private double weight;
	/**
	 * 编码
	 */
	private int code;
	/**
	 * 路线分段信息
     */
	private RouteStep[] steps;

	public RouteStep[] getSteps() {
		return steps;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public double getToll() {
		return toll;
	}

	public void setToll(double toll) {
		this.toll = toll;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * A null summaryData throws NullPointerException on the first read; unlike GuideSegment and
	 * LaneInfo, nothing here catches it.
	 */
	public RouteSummary(GuideRouteSummary summaryData) {
		this.code = summaryData.code;
		this.distance = summaryData.distance;
		this.roadName = summaryData.roadName;
		this.duration = summaryData.duration;
		this.priority = summaryData.priority;
		this.toll = summaryData.toll;
		this.weight = summaryData.weight;
		// A null summaryData.steps throws NullPointerException, and nothing here catches it. An empty
		// array gives zero steps, not null.
		this.steps = new RouteStep[summaryData.steps.length];
		// Steps keep the source order: index i here wraps summaryData.steps[i], and each element
		// is passed to RouteStep as is.
		for (int i = 0; i < this.steps.length; i++) {
			this.steps[i] = new RouteStep(summaryData.steps[i]);
		}
	}

}
