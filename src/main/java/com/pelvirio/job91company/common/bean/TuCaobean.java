package com.pelvirio.job91company.common.bean;

//建议
public class TuCaobean {
}
