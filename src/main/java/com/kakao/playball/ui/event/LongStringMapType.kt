package com.kakao.playball.ui.event

import com.google.gson.reflect.TypeToken

// Gson 역직렬화에 쓰이는 HashMap<Long, String> 타입
class LongStringMapType : TypeToken<HashMap<Long, String>>() {}
