#!/bin/bash
# Dev-time only (not run by the build): regenerate the flattened Android dependency list
# for pom.xml. Edit the roots/pins, run, paste the output between the markers in pom.xml.
# Needs python3 and mvn; fetches POMs into the local repository (-Dmaven.repo.local or ~/.m2).
cd "$(dirname "$0")"
K=2.2.10          # Kotlin: stdlib and parcelize runtime follow the compiler
exec python3 aar-closure.py --repo "${REPO:-$HOME/.m2/repository}" \
  --drop com.android.support:support-v4 \
  --drop com.android.support:support-annotations \
  --drop androidx.databinding:databinding-runtime \
  --drop org.jetbrains.kotlin:kotlin-stdlib-common \
  --drop com.squareup.okhttp3:okhttp --drop com.squareup.okio:okio \
  --pin androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7 \
  --pin androidx.lifecycle:lifecycle-process:2.8.7 \
  --pin androidx.room:room-runtime:2.4.2 --pin androidx.room:room-common:2.4.2 \
  --pin androidx.sqlite:sqlite:2.2.0 --pin androidx.sqlite:sqlite-framework:2.2.0 \
  --pin org.jetbrains.kotlin:kotlin-stdlib:$K --pin org.jetbrains.kotlin:kotlin-stdlib-jdk7:$K --pin org.jetbrains.kotlin:kotlin-stdlib-jdk8:$K \
  --pin org.jetbrains.kotlinx:kotlinx-coroutines-core:1.10.2 --pin org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.10.2 \
  --pin org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2 \
  --pin io.reactivex.rxjava2:rxjava:2.2.21 \
  --pin com.github.bumptech.glide:glide:4.16.0 \
  androidx.core:core-ktx:1.13.1 androidx.appcompat:appcompat:1.7.0 com.google.android.material:material:1.12.0 \
  androidx.constraintlayout:constraintlayout:2.1.4 androidx.recyclerview:recyclerview:1.3.2 androidx.viewpager2:viewpager2:1.1.0 \
  androidx.fragment:fragment-ktx:1.8.5 androidx.activity:activity-ktx:1.9.3 \
  androidx.lifecycle:lifecycle-runtime-ktx:2.8.7 androidx.lifecycle:lifecycle-livedata-ktx:2.8.7 androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7 \
  androidx.room:room-runtime:2.4.2 androidx.cardview:cardview:1.0.0 androidx.coordinatorlayout:coordinatorlayout:1.2.0 \
  androidx.localbroadcastmanager:localbroadcastmanager:1.1.0 androidx.legacy:legacy-support-v4:1.0.0 androidx.vectordrawable:vectordrawable:1.2.0 \
  com.github.bumptech.glide:glide:4.16.0 io.github.scwang90:refresh-layout-kernel:2.1.0 \
  io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 com.alibaba:arouter-api:1.5.2 org.greenrobot:eventbus:3.3.1 \
  androidx.databinding:viewbinding:8.9.1 io.reactivex.rxjava2:rxandroid:2.1.1 org.jetbrains.kotlin:kotlin-parcelize-runtime:$K \
  com.trello.rxlifecycle3:rxlifecycle-components:3.1.0 com.trello.rxlifecycle3:rxlifecycle-android:3.1.0 \
  io.noties.markwon:core:4.6.2 io.noties.markwon:html:4.6.2 io.noties.markwon:image-glide:4.6.2 \
  de.hdodenhof:circleimageview:3.1.0 com.davemorrissey.labs:subsampling-scale-image-view-androidx:3.10.0 \
  jp.wasabeef:glide-transformations:4.3.0 com.readystatesoftware.chuck:library-no-op:1.1.0 \
  com.kunminx.arch:unpeek-livedata:7.2.0-beta1 com.aliyun.dpa:oss-android-sdk:2.9.21 \
  com.tencent.mm.opensdk:wechat-sdk-android:6.8.0 com.umeng.umsdk:common:9.5.6
