package com.lorradex.template;

import com.lorradex.base.BaseTemplates;
import com.lorradex.os.ApiMeta;

/*
 * Holds the static template array and the lookup that returns the JSON
 * template text for a given template index.
 */
@ApiMeta(codes = {0, 1, 229, 78})
public class AdTemplates extends BaseTemplates {
    // Shared, mutable table with six slots, each null until something assigns it. Nothing in this
    // class reads or writes it, so getTemplate below never consults it and always builds its text
    // from the literals.
    public static String[] templates = new String[6];
    // Returns the layout template text for a template index, and never returns null. Indexes 3, 5
    // and 16 keep the default text assigned first. Index 15 gets the full-width video card, index
    // 2 the text-left, media-right row, and index 4 the media-left, text-right row. Every other
    // int, including negatives, zero and 1, falls to the default branch, whose text matches the
    // one for index 2 character for character. A change to the index 2 layout therefore has to be
    // repeated in the default branch, or the two will drift apart.
    private String getTemplate(int index)
    {
        // Starts out as the "1.0.0" layout and stays that way unless a case below replaces it.
        // Keys are unquoted, so whatever parses this text must accept that relaxed syntax. Either
        // the image node or the video frame shows, chosen by whether image_mode is one of 5, 15,
        // 154 or 50; both expressions list the same four values, so exactly one of the two is
        // visible. Any new video mode has to be added to both expressions. The text block ends
        // with a newline before the closing quotes, so this string has a trailing line break,
        // unlike the other branches.
        String templateString = """
                {
                template_info: {
                sdk_version: "1.0.0"
                },
                main_template: {
                id: "flex_layout",
                name: "FlexLayout",
                width: "match_parent",
                height: "wrap_content",
                marginTop: "0",
                flexDirection: "column",
                background: "#ffffff",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "bg_image",
                name: "Image",
                width: "match_parent",
                height: "235",
                marginTop: "10",
                marginLeft: "10",
                marginRight: "10",
                scaleType: "fitXY",
                src: "${image[0].url}",
                gravity: "center",
                visibility: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "frame_layout",
                name: "FrameLayout",
                width: "match_parent",
                height: "235",
                marginTop: "10",
                marginLeft: "10",
                marginRight: "10",
                visibility: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "VideoPlaceholder",
                name: "VideoPlaceholder",
                width: "match_parent",
                height: "match_parent"
                },
                {
                id: "corver_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "235",
                marginTop: "0",
                visibility: "gone",
                background: "#50000000",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "center_container",
                name: "FlexLayout",
                width: "wrap_content",
                height: "wrap_content",
                flexDirection: "column",
                layoutGravity: "center",
                alignItems: "center",
                children: [
                {
                id: "logo_image",
                name: "Image",
                width: "48",
                height: "48",
                marginTop: "0",
                scaleType: "fitXY",
                src: "${icon.url}",
                borderRadius: "24",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "logo_text",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source!=null && source!='' ? source : app.app_name}",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                marginTop: "12",
                textColor: "#ffffff",
                textAlign: "center",
                textSize: "10",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "button",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${button_text}",
                paddingLeft: "4",
                paddingRight: "4",
                paddingTop: "5",
                paddingBottom: "5",
                marginTop: "20",
                textColor: "#ffffff",
                background: "#1A73E8",
                textAlign: "center",
                textSize: "13",
                borderRadius: "2",
                maxLines: "1",
                alignSelf: "center",
                onTap: {
                type: "clickEvent"
                }
                }
                ]
                }
                ]
                }
                ]
                },
                {
                id: "title",
                name: "Text",
                width: "match_parent",
                height: "wrap_content",
                text: "${title}",
                marginTop: "10",
                marginLeft: "10",
                marginRight: "10",
                textColor: "#000000",
                background: "#ffffff",
                textAlign: "left",
                textSize: "14",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "bottom_container",
                name: "FrameLayout",
                width: "match_parent",
                height: "wrap_content",
                flexDirection: "row",
                marginLeft: "10",
                marginTop: "10",
                marginRight: "10",
                marginBottom: "10",
                onTap: {
                type: "clickEvent"
                },
                children: [
                {
                id: "logo_icon",
                name: "Image",
                width: "44",
                height: "17",
                marginLeft: "0",
                marginTop: "0",
                layoutGravity: "left|center_vertical",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                alignSelf: "center",
                onTap: {
                type: "openPolicy"
                }
                },
                {
                id: "source",
                name: "Text",
                width: "wrap_content",
                height: "wrap_content",
                text: "${source!=null && source!='' ? source : app.app_name}",
                marginLeft: "46",
                marginTop: "0",
                layoutGravity: "left|center_vertical",
                paddingLeft: "2",
                paddingRight: "2",
                paddingTop: "2",
                paddingBottom: "2",
                textColor: "#161823",
                background: "#ffffff",
                textAlign: "center",
                textSize: "12",
                alignSelf: "center",
                maxLines: "1",
                onTap: {
                type: "clickEvent"
                }
                },
                {
                id: "close",
                name: "Image",
                width: "13",
                height: "13",
                alignSelf: "center",
                marginRight: "0",
                marginTop: "0",
                layoutGravity: "right|center_vertical",
                scaleType: "fitXY",
                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_mpNativebanner_close.png",
                onTap: {
                type: "dislike"
                }
                }
                ]
                }
                ]
                }
                }
                """;
        // Every case assigns a complete template rather than patching the default, so each branch
        // can be read or edited on its own.
        switch (index) {
            // Indexes 3, 5 and 16 fall through to one shared break, so all three return the
            // "1.0.0" layout assigned above.
            case 3:
            case 5:
            case 16:
                // Leaving the switch here keeps templateString exactly as first assigned.
                break;
            // Index 15 selects the "2.0.0" video card, whose aspect comes from its ratio, 0.56,
            // rather than a fixed height.
            case 15:
                // In this template the icon and ad-logo visibility turns on whether adx_name is
                // null or empty. The two nodes use opposite conditions, so exactly one of them
                // shows. The mute image picks its source from setting.voice_control, and
                // muteSrc/unmuteSrc let a tap swap the image. The cover overlay starts as "gone",
                // so something outside this text has to reveal it. The closing quotes sit right
                // after the last brace, so there is no trailing newline.
                templateString="""
                    {
                    template_info: {
                    sdk_version: "2.0.0"
                    },
                    main_template: {
                    id: "frame_layout",
                    name: "FrameLayout",
                    width: "match_parent",
                    background: "44ffa000",
                    borderRadius: "6",
                    height: "wrap_content",
                    onTap: {
                    type: "clickEvent"
                    },
                    children: [
                    {
                    id: "VideoPlaceholder",
                    name: "VideoPlaceholder",
                    width: "match_parent",
                    ratio: "0.56",
                    layoutGravity: "center",
                    coverSrc: "${video.cover_url}",
                    src: "${video.video_url}",
                    onTap: {
                    type: "clickEvent"
                    }
                    },
                    {
                    id: "logo_container",
                    name: "FlexLayout",
                    width: "80",
                    height: "wrap_content",
                    flexDirection: "row",
                    layoutGravity: "left|top",
                    marginLeft: "17",
                    marginTop: "12",
                    children: [
                    {
                    id: "ad_logo",
                    name: "Image",
                    width: "40",
                    height: "17",
                    flexShrink: "0",
                    alignSelf: "center",
                    src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                    scaleType: "fitXY",
                    visibility: "${adx_name==null||adx_name==''?'visible':'gone'}",
                    onTap: {
                    type: "openPolicy"
                    }
                    },
                    {
                    id: "adx_logo",
                    name: "Text",
                    width: "wrap_content",
                    height: "17",
                    alignSelf: "center",
                    flexShrink: "0",
                    background: "#1F161823",
                    visibility: "${adx_name==null||adx_name==''?'gone':'visible'}",
                    textSize: "8",
                    text: "${adx_name}",
                    textColor: "#BFFFFFFF",
                    textAlign: "center",
                    borderRadius: "3",
                    padding: "2"
                    },
                    {
                    id: "mute_image",
                    name: "Image",
                    width: "30",
                    height: "30",
                    marginLeft: "15",
                    padding: "7",
                    flexShrink: "0",
                    scaleType: "fitXY",
                    background: "#00222435",
                    src: "${setting.voice_control == true ? 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png' : 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png'}",
                    onTap: {
                    type: "muteVideo",
                    video_control: "1",
                    muteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png",
                    unmuteSrc: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png"
                    }
                    }
                    ]
                    },
                    {
                    id: "dislike",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: "反馈",
                    marginRight: "16",
                    marginTop: "12",
                    paddingLeft: "8",
                    paddingRight: "8",
                    paddingTop: "5",
                    paddingBottom: "5",
                    layoutGravity: "right|top",
                    textColor: "#ffffff",
                    background: "#50000000",
                    textAlign: "center",
                    textSize: "14",
                    borderRadius: "14",
                    maxLines: "1",
                    onTap: {
                    type: "dislike"
                    }
                    },
                    {
                    id: "legacy_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "wrap_content",
                    marginLeft: "16",
                    flexDirection: "column",
                    visibility: "${interaction_type!=4||tpl_info.dynamic_creative.developer_name==null||dynamic_creative.developer_name==''||tpl_info.dynamic_creative.app_version==null||tpl_info.dynamic_creative.app_version==''?'gone':'visible'}",
                    marginTop: "50",
                    children: [
                    {
                    id: "developer_name",
                    name: "Text",
                    width: "match_parent",
                    height: "wrap_content",
                    text: "${tpl_info.dynamic_creative.developer_name}",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    shadowColor: "#26000000",
                    shadowRadius: "2",
                    shadowDx: "0",
                    shadowDy: "2",
                    maxLines: "1"
                    },
                    {
                    id: "flex_legacy_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "wrap_content",
                    marginTop: "7",
                    flexDirection: "row",
                    children: [
                    {
                    id: "function_desc",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: "功能",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    shadowColor: "#26000000",
                    shadowRadius: "2",
                    shadowDx: "0",
                    shadowDy: "2",
                    onTap: {
                    type: "openAppFunctionDesc"
                    }
                    },
                    {
                    id: "split_line_01",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: " | ",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    shadowColor: "#26000000",
                    shadowRadius: "2",
                    shadowDx: "0",
                    shadowDy: "2",
                    onTap: {
                    type: "clickEvent"
                    }
                    },
                    {
                    id: "permission",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: "权限",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    shadowColor: "#26000000",
                    shadowRadius: "2",
                    shadowDx: "0",
                    shadowDy: "2",
                    onTap: {
                    type: "openAppPermission"
                    }
                    },
                    {
                    id: "split_line_02",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: " | ",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    shadowColor: "#26000000",
                    shadowRadius: "2",
                    shadowDx: "0",
                    shadowDy: "2",
                    onTap: {
                    type: "clickEvent"
                    }
                    },
                    {
                    id: "privacy_policy",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: "隐私",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    onTap: {
                    type: "openAppPolicy"
                    }
                    },
                    {
                    id: "privacy_policy",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    marginLeft: "8",
                    text: "${'版本号:' + tpl_info.dynamic_creative.app_version}",
                    textColor: "#FFFFFF",
                    textSize: "10",
                    shadowColor: "#26000000",
                    shadowRadius: "2",
                    shadowDx: "0",
                    shadowDy: "2",
                    onTap: {
                    type: "clickEvent"
                    }
                    }
                    ]
                    }
                    ]
                    },
                    {
                    id: "bottom_card_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "wrap_content",
                    layoutGravity: "bottom",
                    background: "#57000000",
                    borderRadius: "5",
                    marginLeft: "16",
                    marginRight: "16",
                    marginBottom: "16",
                    flexDirection: "column",
                    children: [
                    {
                    id: "top_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "70",
                    marginTop: "16",
                    marginLeft: "16",
                    marginRight: "16",
                    flexDirection: "row",
                    children: [
                    {
                    id: "card_icon",
                    name: "Image",
                    width: "70",
                    height: "70",
                    flexShrink: "0",
                    borderRadius: "10",
                    src: "${icon.url}",
                    scaleType: "fitXY"
                    },
                    {
                    id: "bottom_text_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "70",
                    flexDirection: "column",
                    marginLeft: "5",
                    justifyContent: "space_between",
                    children: [
                    {
                    id: "text_top_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "wrap_content",
                    flexDirection: "row",
                    children: [
                    {
                    id: "card_title_text",
                    name: "Text",
                    width: "match_parent",
                    height: "wrap_content",
                    text: "${source==null||source==''?app.app_name:source}",
                    textColor: "#FFFFFF",
                    textStyle: "bold",
                    textSize: "18",
                    ellipsize: "end",
                    maxLines: "1"
                    }
                    ]
                    },
                    {
                    id: "card_content_text",
                    name: "Text",
                    width: "match_parent",
                    height: "wrap_content",
                    text: "${title}",
                    textColor: "#FFFFFF",
                    textSize: "14",
                    maxLine: "2",
                    ellipsize: "end"
                    }
                    ]
                    }
                    ]
                    },
                    {
                    id: "card_download_btn",
                    name: "Text",
                    width: "match_parent",
                    height: "36",
                    background: "#FA6725",
                    marginTop: "8",
                    marginBottom: "16",
                    marginLeft: "16",
                    marginRight: "16",
                    text: "${button_text==null||button_text==''?'查看详情':button_text}",
                    textAlign: "center",
                    textColor: "#ffffff",
                    borderRadius: "18",
                    textSize: "16"
                    }
                    ]
                    },
                    {
                    id: "corver_container",
                    name: "FrameLayout",
                    width: "match_parent",
                    height: "match_parent",
                    background: "#CC000000",
                    onTap: {
                    type: "clickEvent"
                    },
                    visibility: "gone",
                    children: [
                    {
                    id: "center_container",
                    name: "FlexLayout",
                    width: "match_parent",
                    height: "wrap_content",
                    flexDirection: "column",
                    layoutGravity: "center",
                    marginLeft: "55",
                    marginRight: "55",
                    alignItems: "center",
                    children: [
                    {
                    id: "logo_image",
                    name: "Image",
                    width: "70",
                    height: "70",
                    marginTop: "0",
                    scaleType: "fitXY",
                    src: "${icon.url}",
                    borderRadius: "10"
                    },
                    {
                    id: "logo_text",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: "${source==null||source==''?app.app_name:source}",
                    paddingLeft: "2",
                    paddingRight: "2",
                    paddingTop: "2",
                    paddingBottom: "2",
                    marginTop: "12",
                    textColor: "#ffffff",
                    textAlign: "center",
                    textStyle: "bold",
                    textSize: "20",
                    borderRadius: "2",
                    maxLines: "1",
                    alignSelf: "center"
                    },
                    {
                    id: "cover_content_text",
                    name: "Text",
                    width: "wrap_content",
                    height: "wrap_content",
                    text: "${title}",
                    paddingLeft: "2",
                    paddingRight: "2",
                    paddingTop: "2",
                    paddingBottom: "2",
                    marginTop: "12",
                    textColor: "#ffffff",
                    textAlign: "center",
                    textSize: "16",
                    borderRadius: "2",
                    ellipsize: "end",
                    maxLines: "2",
                    alignSelf: "center"
                    },
                    {
                    id: "button",
                    name: "Text",
                    width: "match_parent",
                    height: "36",
                    text: "${button_text==null||button_text==''?'查看详情':button_text}",
                    paddingLeft: "4",
                    paddingRight: "4",
                    paddingTop: "5",
                    paddingBottom: "5",
                    marginTop: "20",
                    textColor: "#ffffff",
                    background: "#FA6725",
                    textAlign: "center",
                    textSize: "15",
                    borderRadius: "18",
                    maxLines: "1",
                    alignSelf: "center"
                    }
                    ]
                    }
                    ]
                    }
                    ]
                    }
                    }""";
                // Without this break, index 15 would fall into case 2 and be overwritten.
                break;
            // Index 2 selects the row layout with the text column first and a 138-wide media frame
            // second. That frame has a ratio of 1.52, so its height comes from the ratio rather
            // than from a fixed value.
            case 2:
                // The pauseVideo and playVideo taps name their target frame by nodeId,
                // "convertViewShowPlayButtonFrame_0e525b". That id must match the overlay frame's
                // id inside this same text, or the play button will never toggle. The image node
                // is available for every image_mode except 5, 15, 154 and 50. The video node is
                // available for those four plus 166. Any edit to one list needs the other checked
                // as well.
                templateString =
                        """
                                {
                                template_info: {
                                sdk_version: "2.0.0"
                                },
                                main_template: {
                                flexDirection: "row",
                                width: "match_parent",
                                height: "wrap_content",
                                flexWrap: "nowrap",
                                justifyContent: "space_around",
                                alignItems: "flex_start",
                                paddingTop: 16,
                                paddingLeft: 16,
                                paddingBottom: 16,
                                paddingRight: 16,
                                borderWidth: 0,
                                background: "#ffffff",
                                id: "root",
                                name: "FlexLayout",
                                children: [
                                {
                                flexDirection: "column",
                                width: "match_parent",
                                height: "90",
                                flexWrap: "nowrap",
                                justifyContent: "space_between",
                                alignItems: "flex_start",
                                borderColor: "#000000",
                                borderWidth: 0,
                                background: "transparent",
                                flexGrow: 2,
                                flexShrink: 2,
                                id: "c54c94",
                                name: "FlexLayout",
                                children: [
                                {
                                width: "match_parent",
                                height: "wrap_content",
                                marginRight: 23,
                                borderColor: "#000000",
                                borderWidth: 0,
                                background: "transparent",
                                textSize: 15,
                                textColor: "#222222",
                                textAlign: "left",
                                lines: 1,
                                maxLines: 1,
                                text: "${title}",
                                id: "b0040a",
                                name: "Text",
                                ellipsize: "end",
                                onTap: {
                                type: "clickEvent"
                                }
                                },
                                {
                                flexDirection: "row",
                                flexWrap: "nowrap",
                                alignItems: "flex_start",
                                justifyContent: "space_between",
                                width: "match_parent",
                                height: "wrap_content",
                                id: "virtualRowFlexLayout_c54c94",
                                alginItems: "center",
                                name: "FlexLayout",
                                children: [
                                {
                                width: "154",
                                height: "wrap_content",
                                paddingTop: 2,
                                paddingLeft: 2,
                                paddingBottom: 2,
                                paddingRight: 0,
                                borderColor: "#000000",
                                borderWidth: 0,
                                ellipsize: "end",
                                background: "transparent",
                                textSize: 13,
                                textColor: "#999999",
                                textAlign: "left",
                                lines: 1,
                                maxLines: 1,
                                text: "${source != null&&source!='' ? source : app.app_name}",
                                flexGrow: 2,
                                flexShrink: 0,
                                id: "e6997a",
                                name: "Text",
                                onTap: {
                                type: "clickEvent"
                                }
                                },
                                {
                                width: 15,
                                height: 11,
                                marginRight: 23,
                                paddingTop: 2,
                                paddingLeft: 4,
                                paddingBottom: 2,
                                paddingRight: 4,
                                borderColor: "rgba(255, 255, 255, 0.2)",
                                borderWidth: 1,
                                borderRadius: 8,
                                background: "transparent",
                                textSize: 10,
                                textColor: "rgba(22, 24, 35, 0.34)",
                                textAlign: "center",
                                lines: 2,
                                flexShrink: "0",
                                maxLines: 2,
                                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                                id: "0f9ce8",
                                name: "Image",
                                onTap: {
                                type: "dislike"
                                }
                                }
                                ]
                                }
                                ],
                                onTap: {
                                type: "clickEvent"
                                }
                                },
                                {
                                width: 138,
                                ratio: 1.52,
                                borderColor: "#000000",
                                borderWidth: 0,
                                background: "transparent",
                                scaleType: "centerInside",
                                id: "0e525b",
                                flexShrink: "0",
                                name: "FrameLayout",
                                children: [
                                {
                                width: "match_parent",
                                height: "match_parent",
                                src: "${image[0].url}",
                                availability: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}",
                                scaleType: "centerCrop",
                                isBgGaussianBlur: true,
                                id: "videoImageBudgetImage_0e525b",
                                name: "Image"
                                },
                                {
                                width: "match_parent",
                                height: "match_parent",
                                availability: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}",
                                src: "${video.video_url}",
                                id: "VideoPlaceholder",
                                name: "VideoPlaceholder",
                                onTap: {
                                type: "pauseVideo",
                                success: {
                                type: "onShow",
                                nodeId: "convertViewShowPlayButtonFrame_0e525b"
                                }
                                }
                                },
                                {
                                id: "6d716b",
                                name: "Image",
                                width: "44",
                                height: "15",
                                marginBottom: 0,
                                marginRight: 0,
                                paddingTop: 0,
                                paddingBottom: 0,
                                layoutGravity: "bottom|right",
                                scaleType: "fitXY",
                                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                                flexShrink: "1",
                                onTap: {
                                type: "openPolicy"
                                }
                                },
                                {
                                background: "#60000000",
                                visibility: "gone",
                                width: "match_parent",
                                height: "match_parent",
                                id: "convertViewShowPlayButtonFrame_0e525b",
                                name: "FrameLayout",
                                children: [
                                {
                                width: 50,
                                height: 50,
                                src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                                scaleType: "fitCenter",
                                layoutGravity: "center",
                                id: "convertViewShowPlayButton_0e525b",
                                name: "Image"
                                }
                                ],
                                onTap: {
                                type: "playVideo",
                                success: {
                                type: "onDismiss",
                                nodeId: "convertViewShowPlayButtonFrame_0e525b"
                                }
                                }
                                }
                                ],
                                onTap: {
                                type: "clickEvent"
                                }
                                }
                                ],
                                onTap: {
                                type: "clickEvent"
                                }
                                }
                                }""";
                // Leaving the switch here stops the index 2 text from being replaced by the index
                // 4 text.
                break;
            // Index 4 mirrors index 2, with the media frame on the left and the text column on the
            // right. It also adds a coverSrc for the video and switches the image scaleType to
            // fitCenter for image_mode 131, 2 or 4, and to centerCrop for every other mode.
            case 4:

                // Unlike the other branches, this text quotes every key, so it is strict JSON as
                // well. The nodeId values in onTap point at
                // "convertViewShowPlayButtonFrame_6cf38b", and that string must stay equal to the
                // overlay frame's id. The title's bottom margin of 53 sets the vertical gap above
                // the source row, because the column justifies from flex_start instead of spacing
                // its children apart.
                templateString = """
                        {
                          "template_info": {
                            "sdk_version": "2.0.0"
                          },
                          "main_template": {
                            "flexDirection": "row",
                            "width": "match_parent",
                            "height": "wrap_content",
                            "flexWrap": "nowrap",
                            "justifyContent": "space_around",
                            "alignItems": "flex_start",
                            "paddingTop": 16,
                            "paddingLeft": 16,
                            "paddingBottom": 16,
                            "paddingRight": 16,
                            "borderWidth": 0,
                            "background": "#ffffff",
                            "id": "root",
                            "name": "FlexLayout",
                            "children": [
                              {
                                "width": 138,
                                "ratio": 1.52,
                                "borderColor": "#000000",
                                "borderWidth": 0,
                                "background": "transparent",
                                "scaleType": "centerInside",
                                "id": "6cf38b",
                                "name": "FrameLayout",
                                "children": [
                                  {
                                    "width": "match_parent",
                                    "height": "match_parent",
                                    "src": "${image[0].url}",
                                    "availability": "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}",
                                    "scaleType": "${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}",
                                    "isBgGaussianBlur": true,
                                    "id": "videoImageBudgetImage_6cf38b",
                                    "name": "Image"
                                  },
                                  {
                                    "width": "match_parent",
                                    "height": "match_parent",
                                    "availability": "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}",
                                    "src": "${video.video_url}",
                                    "coverSrc": "${image[0].url}",
                                    "id": "VideoPlaceholder",
                                    "name": "VideoPlaceholder",
                                    "onTap": {
                                      "type": "pauseVideo",
                                      "success": {
                                        "type": "onShow",
                                        "nodeId": "convertViewShowPlayButtonFrame_6cf38b"
                                      }
                                    }
                                  },
                                  {
                                    "layoutGravity": "bottom|right",
                                    "width": 44,
                                    "height": 15,
                                    "scaleType": "fitCenter",
                                    "flexShrink": 1,
                                    "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                                    "id": "5b5076",
                                    "name": "Image",
                                    "onTap": {
                                      "type": "openPolicy"
                                    }
                                  },
                                  {
                                    "background": "#60000000",
                                    "visibility": "gone",
                                    "width": "match_parent",
                                    "height": "match_parent",
                                    "id": "convertViewShowPlayButtonFrame_6cf38b",
                                    "name": "FrameLayout",
                                    "children": [
                                      {
                                        "width": 50,
                                        "height": 50,
                                        "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                                        "scaleType": "fitCenter",
                                        "layoutGravity": "center",
                                        "id": "convertViewShowPlayButton_6cf38b",
                                        "name": "Image"
                                      }
                                    ],
                                    "onTap": {
                                      "type": "playVideo",
                                      "success": {
                                        "type": "onDismiss",
                                        "nodeId": "convertViewShowPlayButtonFrame_6cf38b"
                                      }
                                    }
                                  }
                                ],
                                "onTap": {
                                  "type": "clickEvent"
                                }
                              },
                              {
                                "flexDirection": "column",
                                "width": "match_parent",
                                "height": "wrap_content",
                                "flexWrap": "nowrap",
                                "justifyContent": "flex_start",
                                "alignItems": "flex_start",
                                "borderColor": "#000000",
                                "borderWidth": 0,
                                "background": "transparent",
                                "flexGrow": 2,
                                "flexShrink": 2,
                                "id": "6e715c",
                                "name": "FlexLayout",
                                "children": [
                                  {
                                    "width": "wrap_content",
                                    "height": "wrap_content",
                                    "marginLeft": 23,
                                    "marginBottom": 53,
                                    "borderColor": "#000000",
                                    "borderWidth": 0,
                                    "background": "transparent",
                                    "textSize": 15,
                                    "textColor": "#222222",
                                    "textAlign": "left",
                                    "lines": 1,
                                    "maxLines": 1,
                                    "textStyle": "bold",
                                    "ellipsize": "end",
                                    "text": "${title}",
                                    "id": "bd5cfc",
                                    "name": "Text",
                                    "onTap": {
                                      "type": "clickEvent"
                                    }
                                  },
                                  {
                                    "flexDirection": "row",
                                    "flexWrap": "nowrap",
                                    "alignItems": "flex_start",
                                    "justifyContent": "space_between",
                                    "width": "match_parent",
                                    "height": "wrap_content",
                                    "id": "virtualRowFlexLayout_6e715c",
                                    "name": "FlexLayout",
                                    "children": [
                                      {
                                        "width": "wrap_content",
                                        "height": "wrap_content",
                                        "marginLeft": 23,
                                        "paddingTop": 2,
                                        "paddingLeft": 2,
                                        "paddingBottom": 2,
                                        "paddingRight": 2,
                                        "borderColor": "#000000",
                                        "borderWidth": 0,
                                        "background": "transparent",
                                        "textSize": 13,
                                        "textColor": "#999999",
                                        "textAlign": "left",
                                        "lines": 1,
                                        "maxLines": 1,
                                        "text": "${source != null && source != '' ? source : app.app_name}",
                                        "flexGrow": 0,
                                        "flexShrink": 0,
                                        "id": "e5a85b",
                                        "name": "Text",
                                        "h5_convertSource": "origin(e5a85b)(source)",
                                        "onTap": {
                                          "type": "clickEvent"
                                        }
                                      },
                                      {
                                        "width": 11,
                                        "height": 11,
                                        "src": "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                                        "scaleType": "fitXY",
                                        "flexShrink": "0",
                                        "id": "c4df7f",
                                        "name": "Image",
                                        "alignSelf": "center",
                                        "onTap": {
                                          "type": "dislike"
                                        }
                                      }
                                    ]
                                  }
                                ],
                                "onTap": {
                                  "type": "clickEvent"
                                }
                              }
                            ],
                            "onTap": {
                              "type": "clickEvent"
                            }
                          }
                        }""";

                // Without this break, index 4 would fall into the default branch and be replaced.
                break;
            // Catches every index not named above. That includes values outside the range of the
            // static table, so out-of-range input still yields a usable layout rather than an
            // exception.
            default:
                // This text is the same as the index 2 template, including the "_0e525b" node ids
                // that its play and pause taps refer to.
                templateString = """
                        {
                        template_info: {
                        sdk_version: "2.0.0"
                        },
                        main_template: {
                        flexDirection: "row",
                        width: "match_parent",
                        height: "wrap_content",
                        flexWrap: "nowrap",
                        justifyContent: "space_around",
                        alignItems: "flex_start",
                        paddingTop: 16,
                        paddingLeft: 16,
                        paddingBottom: 16,
                        paddingRight: 16,
                        borderWidth: 0,
                        background: "#ffffff",
                        id: "root",
                        name: "FlexLayout",
                        children: [
                        {
                        flexDirection: "column",
                        width: "match_parent",
                        height: "90",
                        flexWrap: "nowrap",
                        justifyContent: "space_between",
                        alignItems: "flex_start",
                        borderColor: "#000000",
                        borderWidth: 0,
                        background: "transparent",
                        flexGrow: 2,
                        flexShrink: 2,
                        id: "c54c94",
                        name: "FlexLayout",
                        children: [
                        {
                        width: "match_parent",
                        height: "wrap_content",
                        marginRight: 23,
                        borderColor: "#000000",
                        borderWidth: 0,
                        background: "transparent",
                        textSize: 15,
                        textColor: "#222222",
                        textAlign: "left",
                        lines: 1,
                        maxLines: 1,
                        text: "${title}",
                        id: "b0040a",
                        name: "Text",
                        ellipsize: "end",
                        onTap: {
                        type: "clickEvent"
                        }
                        },
                        {
                        flexDirection: "row",
                        flexWrap: "nowrap",
                        alignItems: "flex_start",
                        justifyContent: "space_between",
                        width: "match_parent",
                        height: "wrap_content",
                        id: "virtualRowFlexLayout_c54c94",
                        alginItems: "center",
                        name: "FlexLayout",
                        children: [
                        {
                        width: "154",
                        height: "wrap_content",
                        paddingTop: 2,
                        paddingLeft: 2,
                        paddingBottom: 2,
                        paddingRight: 0,
                        borderColor: "#000000",
                        borderWidth: 0,
                        ellipsize: "end",
                        background: "transparent",
                        textSize: 13,
                        textColor: "#999999",
                        textAlign: "left",
                        lines: 1,
                        maxLines: 1,
                        text: "${source != null&&source!='' ? source : app.app_name}",
                        flexGrow: 2,
                        flexShrink: 0,
                        id: "e6997a",
                        name: "Text",
                        onTap: {
                        type: "clickEvent"
                        }
                        },
                        {
                        width: 15,
                        height: 11,
                        marginRight: 23,
                        paddingTop: 2,
                        paddingLeft: 4,
                        paddingBottom: 2,
                        paddingRight: 4,
                        borderColor: "rgba(255, 255, 255, 0.2)",
                        borderWidth: 1,
                        borderRadius: 8,
                        background: "transparent",
                        textSize: 10,
                        textColor: "rgba(22, 24, 35, 0.34)",
                        textAlign: "center",
                        lines: 2,
                        flexShrink: "0",
                        maxLines: 2,
                        src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png",
                        id: "0f9ce8",
                        name: "Image",
                        onTap: {
                        type: "dislike"
                        }
                        }
                        ]
                        }
                        ],
                        onTap: {
                        type: "clickEvent"
                        }
                        },
                        {
                        width: 138,
                        ratio: 1.52,
                        borderColor: "#000000",
                        borderWidth: 0,
                        background: "transparent",
                        scaleType: "centerInside",
                        id: "0e525b",
                        flexShrink: "0",
                        name: "FrameLayout",
                        children: [
                        {
                        width: "match_parent",
                        height: "match_parent",
                        src: "${image[0].url}",
                        availability: "${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}",
                        scaleType: "centerCrop",
                        isBgGaussianBlur: true,
                        id: "videoImageBudgetImage_0e525b",
                        name: "Image"
                        },
                        {
                        width: "match_parent",
                        height: "match_parent",
                        availability: "${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}",
                        src: "${video.video_url}",
                        id: "VideoPlaceholder",
                        name: "VideoPlaceholder",
                        onTap: {
                        type: "pauseVideo",
                        success: {
                        type: "onShow",
                        nodeId: "convertViewShowPlayButtonFrame_0e525b"
                        }
                        }
                        },
                        {
                        id: "6d716b",
                        name: "Image",
                        width: "44",
                        height: "15",
                        marginBottom: 0,
                        marginRight: 0,
                        paddingTop: 0,
                        paddingBottom: 0,
                        layoutGravity: "bottom|right",
                        scaleType: "fitXY",
                        src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png",
                        flexShrink: "1",
                        onTap: {
                        type: "openPolicy"
                        }
                        },
                        {
                        background: "#60000000",
                        visibility: "gone",
                        width: "match_parent",
                        height: "match_parent",
                        id: "convertViewShowPlayButtonFrame_0e525b",
                        name: "FrameLayout",
                        children: [
                        {
                        width: 50,
                        height: 50,
                        src: "https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png",
                        scaleType: "fitCenter",
                        layoutGravity: "center",
                        id: "convertViewShowPlayButton_0e525b",
                        name: "Image"
                        }
                        ],
                        onTap: {
                        type: "playVideo",
                        success: {
                        type: "onDismiss",
                        nodeId: "convertViewShowPlayButtonFrame_0e525b"
                        }
                        }
                        }
                        ],
                        onTap: {
                        type: "clickEvent"
                        }
                        }
                        ],
                        onTap: {
                        type: "clickEvent"
                        }
                        }
                        }""";
                // This final break is not required, but it keeps the default branch safe if a case
                // is ever added after it.
                break;
        }
        // Always non-null: the declaration assigns a literal, and each case either keeps that
        // literal or replaces it with another one.
        return templateString;
    }

}
